/*
 * Listens on the shared broadcast channel and runs block for each LocationSent event whose tag
 * matches, where passing no tags accepts every tag.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun CoroutineScope.receiveLocationSent(vararg tags: String, block: suspend CoroutineScope.(event: Event.LocationSent) -> Unit) {
    // Each call opens its own subscription and suspends until that subscription closes.
    broadcastChannel.openSubscription().consumeEach { event ->
        if (event.event is Event.LocationSent) {
            if (tags.isEmpty() || event.tag in tags) {
                block(event.event)
            }
        }
    }
}
