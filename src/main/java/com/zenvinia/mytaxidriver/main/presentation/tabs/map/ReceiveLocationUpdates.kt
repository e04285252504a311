/*
 * Subscribes to the shared broadcastChannel and runs block only for LocationUpdate events whose
 * tag is among tags. Other event types are skipped.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun CoroutineScope.receiveLocationUpdates(vararg tags: String, block: suspend (CoroutineScope, Event?) -> Unit) {
    // consumeEach suspends until the subscription ends, so this call does not return while updates
    // keep arriving.
    broadcastChannel.openSubscription().consumeEach { channelEvent ->
        if (channelEvent.event is Event.LocationUpdate) {
            val tag = channelEvent.tag
            // With no tags given the filter is off, so every location update reaches block.
            if (tags.isEmpty() || tags.contains(tag)) {
                block(this, channelEvent.event)
            }
        }
    }
}
