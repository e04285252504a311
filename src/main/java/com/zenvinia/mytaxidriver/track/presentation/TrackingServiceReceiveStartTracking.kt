/*
 * Runs a caller block for StartTracking events read from the shared broadcast channel, filtered by
 * tag when tags are given.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun CoroutineScope.receiveStartTracking(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Event) -> Unit
) {
    // Suspends the caller until the channel closes or the coroutine is cancelled, so code after
    // this call does not run before then.
    broadcastChannel.openSubscription().consumeEach { message ->
        if (message.event is Event.StartTracking) {
            if (tags.isEmpty() || tags.contains(message.tag)) {
                block.invoke(this, message.event)
            }
        }
    }
}
