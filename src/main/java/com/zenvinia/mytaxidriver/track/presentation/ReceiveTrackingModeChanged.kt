/*
 * Suspends on a new broadcast subscription and hands each TrackingModeChanged event to block; the
 * caller returns only when the channel closes or its coroutine is cancelled.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun CoroutineScope.receiveTrackingModeChanged(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Event.TrackingModeChanged) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach { trackingEvent ->
        val event = trackingEvent.event
        if (event is Event.TrackingModeChanged) {
            if (tags.isEmpty() || trackingEvent.tag in tags) {
                // block runs inside the loop, so the next event is not taken until it returns.
                block(event)
            }
        }
    }
}
