/*
 * Forwards close-app events from the shared broadcast channel to the supplied block when the tag
 * matches. collect suspends for as long as its own subscription stays open.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal class CloseAppCollector(
    private val tags: Array<out String>,
    private val block: suspend (CoroutineScope, Event.CloseApp) -> Unit,
) {
    suspend fun collect(scope: CoroutineScope) {
        // consume cancels the subscription when the loop finishes or throws, just as consumeEach
        // does.
        broadcastChannel.openSubscription().consume {
            for (channelEvent in this) {
                val event = channelEvent.event

                if (event is Event.CloseApp)
                    // No tags means every event of this type passes.
                    if (tags.isEmpty() || channelEvent.tag in tags)
                        block(scope, event)
            }
        }
    }
}
