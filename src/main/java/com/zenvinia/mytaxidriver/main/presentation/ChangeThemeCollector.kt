/*
 * Forwards theme-change events from the shared broadcast channel to the supplied block, filtered
 * by tag. collect opens its own subscription and suspends until that subscription ends.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal class ChangeThemeCollector(
    private val tags: Array<out String>,
    private val block: suspend (CoroutineScope, Event.ChangeTheme) -> Unit,
) {
    suspend fun collect(scope: CoroutineScope) {
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            val event = channelEvent.event

            if (event is Event.ChangeTheme)
                // An empty tags array accepts every tag. With tags ["main"], an event tagged
                // "other" is skipped.
                if (tags.isEmpty() || channelEvent.tag in tags)
                    // The next event waits until block returns.
                    block(scope, event)
        }
    }
}
