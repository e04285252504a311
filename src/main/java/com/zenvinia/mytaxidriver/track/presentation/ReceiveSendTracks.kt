/*
 * Filters the shared broadcast channel down to SendTracks events and runs the block for each one
 * in arrival order until the subscription ends.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun CoroutineScope.receiveSendTracks(
    vararg tags: String,
    block: suspend CoroutineScope.(Event) -> Unit
) {
    // An empty tags array accepts any tag; with tags "a" and "b", an event tagged "c" is skipped.
    broadcastChannel.openSubscription().consumeEach { channelEvent ->
        if (channelEvent.event is Event.SendTracks && (tags.isEmpty() || tags.contains(channelEvent.tag))) {
            block(channelEvent.event)
        }
    }
}
