/*
 * Filters bus traffic down to Event.NotifyMessage and delivers each accepted event to the
 * caller-supplied block inside the scope passed to receive.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class NotifyMessageReceiver(
    private val tags: Array<out String>,
    private val block: suspend CoroutineScope.(Event) -> Unit,
) {
    suspend fun receive(scope: CoroutineScope) {
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            val event = channelEvent.event
            if (event is Event.NotifyMessage) {
                if (tags.isEmpty() || (tags.contains(channelEvent.tag))) {
                    // The block is awaited inline, so the next event is not taken until it
                    // returns, and a slow block delays every later one.
                    scope.block(event)
                }
            }
        }
    }
}
