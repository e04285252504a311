/*
 * Provides two Modifier extensions built with composed, so each use site keeps its own remembered
 * state. baseShimmer paints a sliding diagonal gradient whose travel is scaled to the element's
 * measured size, and noRippleClickable handles clicks without a ripple.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@SuppressLint("ComposeModifierComposed")
fun Modifier.baseShimmer(): Modifier = composed {
    // The size starts at IntSize.Zero, so the sweep range is zero until onGloballyPositioned
    // stores the measured size, which triggers a recomposition.
    val size = remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "")
    // The offset sweeps from minus two widths to plus two widths over 1000 ms, then restarts; for
    // a 100 px wide element it runs from -200 to 200.
    val startOffsetX by transition.animateFloat(
        initialValue = -2f * size.value.width,
        targetValue = 2f * size.value.width,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000)
        ),
        label = ""
    )
    // The gradient band spans one element width from startOffsetX and runs down to the full
    // height.
    val brush = Brush.linearGradient(
        listOf(
            AppTheme.colorScheme.backgroundTertiary.copy(0.5f),
            AppTheme.colorScheme.backgroundPrimary.copy(0.5f),
            AppTheme.colorScheme.backgroundTertiary.copy(0.5f)
        ),
        Offset(startOffsetX, 0f),
        Offset(
            startOffsetX + size.value.width.toFloat(),
            size.value.height.toFloat()
        )
    )
    background(brush).onGloballyPositioned(
        onGloballyPositioned = {
            size.value =
                it.size
        }
    )
}

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered across recompositions; the null indication removes the
    // ripple while clicks still reach onClick.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onClick() }
    )
}
