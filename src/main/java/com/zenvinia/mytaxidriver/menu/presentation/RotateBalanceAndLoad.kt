/*
 * Spins the balance refresh icon back to zero over one second, resets the angle, then triggers the
 * balance load on the main thread.
 */
package com.zenvinia.mytaxidriver.menu.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rotateBalanceAndLoad(rotationAngle: Animatable<Float, AnimationVector1D>, loadBalance: () -> Unit) {
    // Suspends until the spin finishes; if the coroutine is cancelled first, loadBalance is never
    // reached.
    rotationAngle.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 1000),
    )
    // The 360 snap looks the same as 0 on screen but gives the next call a full turn to animate.
    rotationAngle.snapTo(360f)
    withContext(Dispatchers.Main) {
        loadBalance()
    }
}
