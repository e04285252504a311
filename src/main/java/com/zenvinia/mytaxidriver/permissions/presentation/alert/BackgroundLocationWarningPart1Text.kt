/*
 * Renders the first part of the background-location warning as a single Text, taking the string
 * resource and styling it with a bundled regular font, 16sp at weight 400, and the theme's primary
 * content color.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

internal val BackgroundLocationWarningPart1Text: @Composable () -> Unit = {
    val text = stringResource(
        R.string.warning_background_access_location_part1,
    )
    val fontFamily = FontFamily(
        Font(R.font.lato_regular),
    )
    val fontSize = 16.sp
    val fontWeight = FontWeight.W400
    val color = AppTheme.colorScheme.contentPrimary
    Text(
        text = text,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
        ),
    )
}
