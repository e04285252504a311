/*
 * Delivers OrderExchangeRemoveOnAcceptError events from the shared broadcast channel to a caller
 * block, skipping messages whose tag is not listed when tags are given.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun CoroutineScope.receiveOrderExchangeRemoveOnAcceptError(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Event) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach { message ->
        if (message.event is Event.OrderExchangeRemoveOnAcceptError) {
            if (tags.isEmpty() || tags.contains(message.tag)) {
                // The block gets the caller's scope and the event typed as Event.
                block.invoke(this, message.event)
            }
        }
    }
}
