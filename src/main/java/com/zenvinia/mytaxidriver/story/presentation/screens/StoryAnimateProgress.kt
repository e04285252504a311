/*
 * Animates a progress value linearly up to 1 over duration milliseconds and suspends until it
 * ends; when paused it returns at once and leaves the value where it is.
 */
package com.zenvinia.mytaxidriver.story.presentation.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun animateProgress(
    isPaused: Boolean,
    progress: Animatable<Float, AnimationVector1D>,
    duration: Long,
) {
    if (!isPaused) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = duration.toInt(),
                easing = LinearEasing
            )
        )
    }
}
