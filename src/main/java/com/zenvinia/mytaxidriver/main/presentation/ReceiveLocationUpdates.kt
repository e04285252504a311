/*
 * Subscribes to the shared broadcast channel and runs the block only for location-update events
 * whose tag is listed, dropping every other kind of event.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

private suspend fun CoroutineScope.receiveLocationUpdates(
    tags: Array<String>,
    block: suspend CoroutineScope.(Event) -> Unit
) {
    // consumeEach cancels this subscription once the loop ends or throws, so no subscription is
    // left open.
    broadcastChannel.openSubscription().consumeEach { channelEvent ->
        if (channelEvent.event !is Event.LocationUpdate) return@consumeEach
        // An empty tag list accepts events with any tag
        if (tags.isEmpty() || tags.contains(channelEvent.tag)) {
            block(channelEvent.event)
        }
    }
}
