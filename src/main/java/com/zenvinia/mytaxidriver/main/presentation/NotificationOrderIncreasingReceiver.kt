/*
 * Keeps an event-bus subscription open and forwards Event.NotificationOrderIncreasing events to
 * the block, one at a time, within the given scope.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class NotificationOrderIncreasingReceiver(
    private val tags: Array<out String>,
    private val block: suspend CoroutineScope.(Event) -> Unit,
) {
    suspend fun receive(scope: CoroutineScope) {
        // consumeEach keeps receive suspended until the subscription closes or the coroutine is
        // cancelled, and then cancels the subscription.
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            val event = channelEvent.event
            if (event is Event.NotificationOrderIncreasing) {
                if (tags.isEmpty() || (tags.contains(channelEvent.tag))) {
                    scope.block(event)
                }
            }
        }
    }
}
