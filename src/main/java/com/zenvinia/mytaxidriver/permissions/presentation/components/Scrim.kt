/*
 * Draws a full-size rectangle in the given color whose opacity animates between 0 and 1 as visible
 * changes. While visible, it consumes taps to call the dismiss callback and hides its content from
 * accessibility services. Passing Color.Unspecified renders nothing.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.clearAndSetSemantics

@Composable
fun Scrim(
    color: Color = Color.Black.copy(alpha = 0.6f),
    onDismissRequest: () -> Unit = {},
    visible: Boolean,
) {
    if (color != Color.Unspecified) {
        val alpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(),
            label = "scrim",
        )
        // When hidden, the plain Modifier adds no tap handling, so taps reach the content
        // underneath even while the fade-out is still running.
        val dismissModifier = if (visible) {
            Modifier
                .pointerInput(onDismissRequest) { detectTapGestures { onDismissRequest() } }
                .clearAndSetSemantics { }
        } else {
            Modifier
        }
        Canvas(
            Modifier
                .fillMaxSize()
                .then(dismissModifier),
        ) {
            // The animated alpha multiplies the color's own alpha, so the default 0.6 black at
            // full animation draws at 0.6 and at zero draws nothing.
            drawRect(color = color, alpha = alpha)
        }
    }
}
