/*
 * Suspends on a new broadcast subscription and passes each ForceLocationSave event to block when
 * its tag is among tags, or for any tag when none are given.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun CoroutineScope.receiveForceLocationSave(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Event.ForceLocationSave) -> Unit
) {
    // Returns only when the channel closes or the calling coroutine is cancelled.
    broadcastChannel.openSubscription().consumeEach { forceSaveEvent ->
        val event = forceSaveEvent.event
        if (event is Event.ForceLocationSave) {
            if (tags.isEmpty() || forceSaveEvent.tag in tags) {
                block(event)
            }
        }
    }
}
