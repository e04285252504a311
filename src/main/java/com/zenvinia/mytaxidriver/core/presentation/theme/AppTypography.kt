/*
 * Text style tokens, from headline to label sizes, read through AppTheme.typography;
 * ScaffoldWithTopBar uses headlineNormal for its title.
 */
package com.zenvinia.mytaxidriver.core.presentation.theme

import androidx.compose.ui.text.TextStyle

data class AppTypography(
    val headlineSmall: TextStyle,
    val headlineNormal: TextStyle,
    val titleSmall: TextStyle,
    val titleNormal: TextStyle,
    val titleMedium: TextStyle,
    val titleLarge: TextStyle,
    val bodySmall: TextStyle,
    val bodyNormal: TextStyle,
    val bodyMedium: TextStyle,
    val bodyLarge: TextStyle,
    val labelSmall: TextStyle,
    val labelNormal: TextStyle,
    val labelLarge: TextStyle,
    val labelGiant: TextStyle
)
