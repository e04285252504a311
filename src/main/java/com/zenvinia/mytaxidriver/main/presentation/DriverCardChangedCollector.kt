/*
 * Delivers driver-card-changed events from the shared broadcast channel to the given block,
 * filtered by tag. Each collect call subscribes separately and suspends until that subscription
 * closes or its coroutine is cancelled.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal class DriverCardChangedCollector(
    private val tags: Array<out String>,
    private val block: suspend (CoroutineScope, Event.DriverCardChanged) -> Unit,
) {
    suspend fun collect(scope: CoroutineScope) {
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            val event = channelEvent.event

            if (event is Event.DriverCardChanged)
                // An empty tags array matches every tag.
                if (tags.isEmpty() || channelEvent.tag in tags)
                    // This runs inline, so a slow block delays later events.
                    block(scope, event)
        }
    }
}
