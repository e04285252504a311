/*
 * Draws a pill-shaped bar in the theme's bottom-sheet colour, 36 dp wide and 4 dp tall by default,
 * with 8 dp of space above it.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * The grab bar at the top of a bottom sheet.
 */
@Composable
fun DragHandle(modifier: Modifier = Modifier, height: Dp = 4.dp) {
    // Padding comes before size, so the 8 dp sits outside the bar and the background fills only
    // the 36 dp by height area.
    Box(
        modifier = modifier
            .padding(top = 8.dp)
            .size(width = 36.dp, height = height)
            .background(AppTheme.colorScheme.bottomSheetPrimary, CircleShape)
    )
}
