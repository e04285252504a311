/*
 * Delivers Event.PaymentTypeChangeToCash items from the shared broadcast channel to a suspending
 * block, skipping other event types and tags that are not listed.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class PaymentTypeChangeToCashReceiver(
    private val tags: Array<out String>,
    private val block: suspend CoroutineScope.(Event) -> Unit,
) {
    suspend fun receive(scope: CoroutineScope) {
        // Each call opens a fresh subscription, so calling receive twice makes the block run twice
        // for each event.
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            val event = channelEvent.event
            if (event is Event.PaymentTypeChangeToCash) {
                if (tags.isEmpty() || (tags.contains(channelEvent.tag))) {
                    scope.block(event)
                }
            }
        }
    }
}
