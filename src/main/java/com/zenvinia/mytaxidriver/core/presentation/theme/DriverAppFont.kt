/*
 * Bundles three Lato font resources into one family.
 */
package com.zenvinia.mytaxidriver.core.presentation.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.zenvinia.mytaxidriver.R

/**
 * Weights other than Normal, SemiBold and Bold fall back to the closest of these three files.
 */
val latoFont = FontFamily(
    Font(R.font.lato_regular, FontWeight.Normal),
    Font(R.font.lato_semibold, FontWeight.SemiBold),
    Font(R.font.lato_bold, FontWeight.Bold),
)
