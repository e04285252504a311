/*
 * Runs a caller block for each OrderExchangeAdd event read from the shared broadcast channel,
 * optionally filtered by message tag.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun CoroutineScope.receiveOrderExchangeAdd(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Event) -> Unit
) {
    // Opens a fresh subscription and suspends until the channel closes or the coroutine is
    // cancelled; consumeEach then cancels the subscription.
    broadcastChannel.openSubscription().consumeEach { message ->
        if (message.event is Event.OrderExchangeAdd) {
            // Passing no tags accepts every tag.
            if (tags.isEmpty() || tags.contains(message.tag)) {
                block.invoke(this, message.event)
            }
        }
    }
}
