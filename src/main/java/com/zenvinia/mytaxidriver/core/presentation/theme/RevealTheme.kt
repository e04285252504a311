/*
 * Animates a switch between states of type T by drawing each new state's content in a layer
 * clipped to a circular reveal shape, above the older layers. A remembered list holds one layer
 * per state key and is rebuilt when the target changes. A shared transition drives the newest
 * layer's progress. A touch filter records where the last press landed and uses it as the reveal
 * origin, and older layers are dropped once the transition settles.
 */
package com.zenvinia.mytaxidriver.core.presentation.theme

import android.view.MotionEvent
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInteropFilter

/**
 * Defaults to a no-op lambda, so invoking it without a provider does nothing.
 */
val LocalThemeToggle = staticCompositionLocalOf<() -> Unit> { {} }

@Composable
fun <T> CircularReveal(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(800, easing = LinearEasing),
    content: @Composable (T) -> Unit,
) {
    val items = remember {
        mutableStateListOf<CircularRevealAnimationItem<T>>()
    }

    val transitionState = remember {
        MutableTransitionState(targetState)
    }

    val touchOffset = remember {
        mutableStateOf<Offset?>(null)
    }

    // Compared before the assignment below, so it shows whether this recomposition brought a new
    // target.
    val isSame = targetState == transitionState.targetState
    transitionState.targetState = targetState

    val transition = updateTransition(transitionState, label = "transition")
    if (!isSame || items.isEmpty()) {
        // Existing keys keep their order and the new target goes last, e.g. layers [A] with target
        // B become [A, B], so B is the layer that animates.
        val keys = items.map { it.key }.toMutableList()
        if (!keys.contains(targetState)) {
            keys.add(targetState)
        }

        items.clear()
        keys.forEachIndexed { index, key ->
            items.add(
                CircularRevealAnimationItem(key) {
                    // The newest layer grows from 0 to 1 while it is not yet the shown state
                    val zIndex by transition.animateFloat(
                        transitionSpec = { animationSpec },
                        label = "",
                    ) {
                        if (index == keys.size - 1 && it != key) 0f else 1f
                    }

                    Box(modifier = Modifier.circularReveal(zIndex, touchOffset.value)) {
                        content(key)
                    }
                },
            )
        }
    } else if (transitionState.currentState == transitionState.targetState) {
        // Runs only on a later recomposition with an unchanged target after the animation has
        // ended, e.g. [A, B] becomes [B].
        items.removeAll { it.key != transitionState.targetState }
    }

    Box(
        modifier = modifier.pointerInteropFilter(
            onTouchEvent = {
                touchOffset.value = when (it.action) {
                    // Only a press records the reveal origin; any other action keeps the last one.
                    // Returning false leaves the event unconsumed, so children still receive it.
                    MotionEvent.ACTION_DOWN -> Offset(it.x, it.y)
                    else -> touchOffset.value
                }

                false
            },
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Later items are drawn on top, so the growing layer covers older ones, and key ties each
        // layer's composition to its state.
        for (item in items) {
            key(item.key) {
                item.content()
            }
        }
    }
}

/**
 * Progress and the optional touch point pass straight into the clip shape.
 */
fun Modifier.circularReveal(progress: Float, offset: Offset? = null) =
    clip(CircularRevealShape(progress = progress, touchOffset = offset))
