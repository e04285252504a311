/*
 * Adds a lifecycle observer to the current owner when this composable enters composition and
 * removes it when it leaves. The observer forwards ON_RESUME and ON_STOP to the latest callbacks.
 */
package com.zenvinia.mytaxidriver.core.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls onResume and onStop when the screen's lifecycle owner reaches those events, while this
 * composable is on screen.
 */
@Composable
fun LifeCycleHandler(
    onResume: () -> Unit = {},
    onStop: () -> Unit = {}
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberUpdatedState lets the observer call the newest lambdas without being registered
    // again on each recomposition.
    val currentOnResume by rememberUpdatedState(onResume)
    val currentOnStop by rememberUpdatedState(onStop)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> currentOnResume()
                Lifecycle.Event.ON_STOP -> currentOnStop()
                else -> Unit
            }
        }
        // If the owner is already resumed, addObserver replays the events up to ON_RESUME, so
        // onResume runs right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
