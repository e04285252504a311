/*
 * Shows a full-width tappable item that displays one of two string resources depending on a
 * Boolean, with a divider underneath. The outer Column handles clicks and background, the
 * fixed-height Row holds the label, and the divider sits below the Row. Tapping reports the
 * current value back to the caller. The preview renders the false state under the light and dark
 * preview themes.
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
fun ConditionerItem(
    onClick: (Boolean) -> Unit = {},
    value: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(value) }
            .background(color = AppTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the text line is fixed at 56dp; the divider is drawn outside the Row, so the whole
        // item is a little taller than 56dp.
        Row(
            modifier = Modifier.height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = value.let {
                    // true shows the yes string and false shows the no string; value cannot be
                    // null, so there is no third case.
                    if (it) {
                        stringResource(id = R.string.car_conditioner_yes)
                    } else {
                        stringResource(id = R.string.car_conditioner_no)
                    }
                },
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(
                        Font(R.font.lato_regular)
                    )
                )
            )
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary
        )
    }
}

@PreviewLightDark
@Composable
fun ConditionerPreview() {
    DriverAppPreviewTheme {
        // Only value is passed, so taps in the preview hit the default no-op onClick.
        ConditionerItem(value = false)
    }
}
