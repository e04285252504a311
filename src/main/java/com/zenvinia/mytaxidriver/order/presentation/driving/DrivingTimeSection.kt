/*
 * Shows a centered two-line column, 4dp apart: the caller's time string in bold 22sp primary
 * color, and under it the localized on-the-way label in the smaller secondary style. The time is
 * shown exactly as passed, with no formatting, so callers must supply a ready-made string. With
 * the empty default, only the label is readable.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun DrivingTimeSection(time: String = "") {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This Text has its own TextStyle rather than a theme typography entry, so its size and
        // weight do not follow changes to AppTheme.typography.
        Text(
            text = time,
            style = TextStyle(
                fontSize = 22.sp,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
                fontWeight = FontWeight(700),
                color = AppTheme.colorScheme.contentPrimary
            )
        )
        Text(
            text = stringResource(R.string.on_the_way),
            color = AppTheme.colorScheme.contentSecondary,
            style = AppTheme.typography.bodySmall
        )
    }
}
