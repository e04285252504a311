/*
 * Draws a page title in a fixed large headline style.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun PageHeadline(title: String) {
    // Size, weight and the lato_bold family are set here instead of coming from the theme's
    // typography; only the colour follows AppTheme, so a theme change alters only the colour.
    Text(
        text = title,
        style =
        TextStyle(
            color = AppTheme.colorScheme.contentPrimary,
            fontSize = 36.sp,
            fontWeight = FontWeight.W700,
            fontFamily = FontFamily(Font(R.font.lato_bold)),
        ),
    )
}
