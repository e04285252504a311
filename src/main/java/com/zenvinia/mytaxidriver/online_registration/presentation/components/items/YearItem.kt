/*
 * Renders one year as a full-width, tappable list row and hands that year string back through a
 * callback. The composable keeps no state: the caller supplies the text and decides what a click
 * does. The text shown is the same value passed to the callback. A preview shows the row in light
 * and dark themes.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

/**
 * With both defaults, the row shows empty text and a tap passes an empty string to a no-op.
 */
@Composable
fun YearItem(onYearClick: (String) -> Unit = {}, year: String = "") {
    // Because clickable comes before padding, taps on the 16 dp side insets also select the year.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onYearClick(year) }
            .background(AppTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier.height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1f gives the text all the width left in the row.
            Text(
                text = year,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )
        }
        // The divider sits below the 56 dp row and inside the side padding, so it starts where the
        // text starts.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary
        )
    }
}

@PreviewLightDark
@Composable
fun YearPreview() {
    DriverAppPreviewTheme {
        // Uses the defaults, so the preview shows an empty row and its divider.
        YearItem()
    }
}
