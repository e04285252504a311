/*
 * Shape tokens that the theme provides through AppTheme.shape.
 */
package com.zenvinia.mytaxidriver.core.presentation.theme

import androidx.compose.ui.graphics.Shape

data class AppShape(
    val container: Shape,
    val secondaryContainer: Shape,
    val large: Shape,
    val circular: Shape,
    val topCornered: Shape
)
