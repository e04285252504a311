/*
 * Passes restart-main-page events from the shared broadcast channel to the given block, filtered
 * by tag. collect suspends until its own subscription closes.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal class RestartMainPageCollector(
    private val tags: Array<out String>,
    private val block: suspend (CoroutineScope, Event.RestartMainPage) -> Unit,
) {
    suspend fun collect(scope: CoroutineScope) {
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            val event = channelEvent.event

            if (event is Event.RestartMainPage)
                // An empty tags array means no tag filtering.
                if (tags.isEmpty() || channelEvent.tag in tags)
                    // Events are handled one at a time, in arrival order.
                    block(scope, event)
        }
    }
}
