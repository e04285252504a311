/*
 * Defines the app's text styles. typography() sets nine Material 3 Typography slots with explicit
 * size, weight, line height and letter spacing, each using the Lato family from fontFamily().
 * MyTaxiDriverTheme hands the result to MaterialTheme. Slots not set here (the display styles,
 * bodyLarge, labelLarge and labelSmall) keep Typography's defaults and do not use Lato.
 */
package com.zenvinia.mytaxidriver.core.presentation.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R

/**
 * Every style keeps line height at 1.2 times the font size: 32.sp gives 38.4.sp, 18.sp gives
 * 21.6.sp and 16.sp gives 19.2.sp. Changing a size without its lineHeight breaks that ratio.
 * Headline styles use 0.sp letter spacing and all other styles use 0.5.sp.
 */
@Composable
fun typography() =
    Typography(
        headlineLarge =
            TextStyle(
                fontSize = 32.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily(),
                letterSpacing = 0.sp,
                lineHeight = 38.4.sp,
            ),
        headlineMedium =
            TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily(),
                letterSpacing = 0.sp,
                lineHeight = 21.6.sp,
            ),
        headlineSmall =
            TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily(),
                letterSpacing = 0.sp,
                lineHeight = 16.8.sp,
            ),
        titleLarge =
            TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Bold,
                fontSize = 32.sp,
                lineHeight = 38.4.sp,
                letterSpacing = 0.5.sp,
            ),
        titleMedium =
            TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Medium,
                fontSize = 24.sp,
                lineHeight = 28.8.sp,
                letterSpacing = 0.5.sp,
            ),
        titleSmall =
            TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.SemiBold,
                fontSize = 18.sp,
                lineHeight = 21.6.sp,
                letterSpacing = 0.5.sp,
            ),
        labelMedium =
            TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = 18.sp,
                lineHeight = 21.6.sp,
                letterSpacing = 0.5.sp,
            ),
        bodyMedium =
            TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Medium,
                fontSize = 18.sp,
                lineHeight = 21.6.sp,
                letterSpacing = 0.5.sp,
            ),
        bodySmall =
            TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                lineHeight = 19.2.sp,
                letterSpacing = 0.5.sp,
            ),
    )

/**
 * Weights map to Lato resources: lato_regular covers Normal, since Font defaults to that weight,
 * plus Black, Bold, Light and SemiBold. No Medium face is listed, so the Medium weight requested
 * by titleMedium and bodyMedium resolves through Compose's weight matching. Each style calls this
 * function, so one typography() call builds nine FontFamily instances.
 */
@Composable
fun fontFamily() =
    FontFamily(
        Font(R.font.lato_regular),
        Font(R.font.lato_black, FontWeight.Black),
        Font(R.font.lato_bold, FontWeight.Bold),
        Font(R.font.lato_light, FontWeight.Light),
        Font(R.font.lato_semibold, FontWeight.SemiBold),
    )
