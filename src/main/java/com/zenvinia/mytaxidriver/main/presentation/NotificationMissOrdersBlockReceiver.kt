/*
 * Subscribes to the shared broadcast channel and passes each Event.NotificationMissOrdersBlock
 * whose tag is accepted to the supplied block, which runs as an extension on the caller's scope.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class NotificationMissOrdersBlockReceiver(
    private val tags: Array<out String>,
    private val block: suspend CoroutineScope.(Event) -> Unit,
) {
    suspend fun receive(scope: CoroutineScope) {
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            val event = channelEvent.event
            if (event is Event.NotificationMissOrdersBlock) {
                // An empty tags array means no filtering, so every such event is delivered
                // whatever its tag.
                if (tags.isEmpty() || (tags.contains(channelEvent.tag))) {
                    scope.block(event)
                }
            }
        }
    }
}
