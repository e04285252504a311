/*
 * Opens its own subscription to the shared broadcast channel and hands each ShowSurgeSnackBar
 * event to the block. Any other event type is passed over.
 */
package com.zenvinia.mytaxidriver.old.activity

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.consumeEach

@OptIn(ExperimentalCoroutinesApi::class)
suspend inline fun CoroutineScope.receiveSurgeSnackBarEvents(
    tags: Array<String> = arrayOf(),
    crossinline block: suspend CoroutineScope.(Event.ShowSurgeSnackBar) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach { broadcastEvent ->
        when (val event = broadcastEvent.event) {
            is Event.ShowSurgeSnackBar -> {
                // An empty tags array means no filtering. Otherwise the event's tag must equal one
                // of the entries, so duplicate entries have no extra effect.
                if (tags.isEmpty() || tags.contains(broadcastEvent.tag)) {
                    block(event)
                }
            }
            else -> {}
        }
    }
}
