/*
 * Builds animated gradient brushes for loading placeholders. The public shimmerBrush picks two
 * theme background colours, and the private overload animates a three-stop gradient between them.
 * The two Modifier extensions paint a background with one of these brushes. They use composed
 * because the brush needs theme reads and animation state that only work during composition.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * A gradient band that sweeps diagonally while showShimmer is true; transparent otherwise.
 */
@Composable
fun shimmerBrush(showShimmer: Boolean = true): Brush =
    if (showShimmer) {
        shimmerBrush(
            AppTheme.colorScheme.backgroundTertiary,
            AppTheme.colorScheme.backgroundSecondary
        )
    } else {
        // A transparent fill leaves the area unpainted while the shimmer is off.
        SolidColor(Color.Transparent)
    }

/**
 * The gradient's end point moves from (0, 0) to (1000, 1000) pixels over one second and then back,
 * so the highlight band sweeps diagonally forward and back without end.
 */
@Composable
private fun shimmerBrush(base: Color, highlight: Color): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val translate by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000), RepeatMode.Reverse),
        label = "shimmer"
    )
    return Brush.linearGradient(
        colors = listOf(base, highlight, base),
        start = Offset.Zero,
        end = Offset(translate, translate)
    )
}

/**
 * Placeholder fill for content that is still loading.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    // Calls shimmerBrush with its default argument, so this effect always animates.
    background(shimmerBrush())
}

/**
 * The same placeholder in the cover colours, for surfaces that already use the secondary
 * background.
 */
fun Modifier.secondaryShimmerEffect(): Modifier = composed {
    background(
        shimmerBrush(
            AppTheme.colorScheme.coversSurfaceGHighest,
            AppTheme.colorScheme.coversSurfaceGLow
        )
    )
}
