/*
 * Suspends on a new broadcast subscription and hands each MinuteTick event to block, filtered by
 * tag unless tags is empty.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun CoroutineScope.receiveMinuteTick(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Event.MinuteTick) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach { tickEvent ->
        val event = tickEvent.event
        // Other event types on the shared channel are skipped, so this receiver sees only
        // MinuteTick.
        if (event is Event.MinuteTick) {
            if (tags.isEmpty() || tickEvent.tag in tags) {
                block(event)
            }
        }
    }
}
