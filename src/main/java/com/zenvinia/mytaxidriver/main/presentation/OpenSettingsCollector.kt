/*
 * Passes open-settings events from the shared broadcast channel to the given block, filtered by
 * tag. collect keeps the caller suspended while its subscription is open.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal class OpenSettingsCollector(
    private val tags: Array<out String>,
    private val block: suspend (CoroutineScope, Event.OpenSettings) -> Unit,
) {
    suspend fun collect(scope: CoroutineScope) {
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            val event = channelEvent.event

            // Other event types on the same channel are skipped.
            if (event is Event.OpenSettings)
                // With tags ["a", "b"], only events tagged "a" or "b" reach block. An empty array
                // lets all through.
                if (tags.isEmpty() || channelEvent.tag in tags)
                    block(scope, event)
        }
    }
}
