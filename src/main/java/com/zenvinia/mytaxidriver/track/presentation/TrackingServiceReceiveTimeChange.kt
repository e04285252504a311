/*
 * Runs a caller block for TimeChange events from the shared broadcast channel, optionally limited
 * to messages with one of the given tags.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun CoroutineScope.receiveTimeChange(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Event) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach { message ->
        if (message.event is Event.TimeChange) {
            if (tags.isEmpty() || tags.contains(message.tag)) {
                // An exception thrown by the block ends consumeEach, which cancels the
                // subscription and rethrows it.
                block.invoke(this, message.event)
            }
        }
    }
}
