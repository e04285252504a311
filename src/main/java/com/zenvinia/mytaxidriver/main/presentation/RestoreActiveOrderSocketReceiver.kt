/*
 * Watches the event bus for Event.RestoreActiveOrderSocket and invokes the given block for each
 * one whose tag passes the filter.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class RestoreActiveOrderSocketReceiver(
    private val tags: Array<out String>,
    private val block: suspend CoroutineScope.(Event) -> Unit,
) {
    suspend fun receive(scope: CoroutineScope) {
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            val event = channelEvent.event
            if (event is Event.RestoreActiveOrderSocket) {
                // With tags = ["a"] only events tagged "a" pass, while an empty tags array lets
                // events with any tag through.
                if (tags.isEmpty() || (tags.contains(channelEvent.tag))) {
                    scope.block(event)
                }
            }
        }
    }
}
