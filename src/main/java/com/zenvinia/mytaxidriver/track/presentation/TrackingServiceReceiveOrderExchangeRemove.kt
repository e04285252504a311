/*
 * Runs a caller block for OrderExchangeRemove events from the shared broadcast channel, optionally
 * restricted to messages carrying one of the given tags.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun CoroutineScope.receiveOrderExchangeRemove(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Event) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach { message ->
        if (message.event is Event.OrderExchangeRemove) {
            // An empty tags argument disables the filter, so every OrderExchangeRemove event is
            // delivered.
            if (tags.isEmpty() || tags.contains(message.tag)) {
                block.invoke(this, message.event)
            }
        }
    }
}
