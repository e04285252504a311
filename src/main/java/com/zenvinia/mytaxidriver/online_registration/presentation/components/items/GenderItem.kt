/*
 * Draws one full-width, tappable row with the localized name of a Gender and a divider under it,
 * and reports that Gender to the caller when tapped. Adding a Gender value requires a new label
 * branch here.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

@Composable
fun GenderItem(
    onGenderSelected: (Gender) -> Unit = {},
    gender: Gender
) {
    // Keyed on both the callback and the gender, so the click lambda is kept across recompositions
    // but rebuilt when either changes, so a tap never reports a stale gender.
    val onItemSelected = remember(onGenderSelected, gender) {
        { onGenderSelected(gender) }
    }

    // clickable comes before padding, so the whole width, including the 16dp side insets, responds
    // to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onItemSelected
            )
            .background(AppTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The text row is fixed at 56dp, so the item's height is 56dp plus the divider's
        // thickness.
        Row(
            modifier = Modifier
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This when is used as a value with no else branch, so it must cover every Gender; a
            // new value fails to compile until it gets a label.
            val genderName = when (gender) {
                Gender.MALE -> stringResource(id = R.string.male)
                Gender.FEMALE -> stringResource(id = R.string.female)
            }
            // weight(1f) gives the label the row's remaining width.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = genderName,
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(resId = R.font.lato_regular))
                )
            )
        }
        // The divider sits inside the padded column, so it is inset 16dp on each side.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary
        )
    }
}

@PreviewLightDark
@Composable
fun GenderPreview() {
    DriverAppPreviewTheme {
    }
}
