/*
 * Stacks the caller's content and a Scrim in a full-size Box aligned top-start. Box draws later
 * children above earlier ones, so Scrim sits over the content.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ScrimBackground(
    color: Color = Color.Black.copy(alpha = 0.6f),
    onClick: (() -> Unit) = {},
    visible: Boolean,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        content()
        // Color, click handler and visibility pass through unchanged; the default color is black
        // at 60% alpha.
        Scrim(color, onClick, visible)
    }
}
