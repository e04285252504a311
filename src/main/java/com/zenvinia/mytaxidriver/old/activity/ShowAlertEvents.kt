/*
 * Subscribes to the shared broadcast channel and passes each ShowAlert event to the block, other
 * event kinds being ignored. It suspends until the subscription ends.
 */
package com.zenvinia.mytaxidriver.old.activity

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
suspend inline fun CoroutineScope.receiveShowAlertEvents(
    tags: Array<String> = arrayOf(),
    crossinline block: suspend CoroutineScope.(Event.ShowAlert) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach { broadcastEvent ->
        when (val event = broadcastEvent.event) {
            is Event.ShowAlert -> {
                // Example: with tags ["a"], an alert tagged "b" is dropped; with no tags at all,
                // every alert reaches the block.
                if (tags.isEmpty() || tags.contains(broadcastEvent.tag)) {
                    block(event)
                }
            }
            else -> {}
        }
    }
}
