/*
 * Listens on the shared broadcast channel and runs the given block for each OpenNetworkSettings
 * event whose tag is among the given tags. When no tags are given, it runs the block for every
 * such event, and it skips all other event types.
 */
package com.zenvinia.mytaxidriver.old.activity

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.consumeEach

@OptIn(ExperimentalCoroutinesApi::class)
suspend inline fun CoroutineScope.receiveOpenNetworkSettingsEvents(
    tags: Array<String> = arrayOf(),
    crossinline block: suspend CoroutineScope.(Event.OpenNetworkSettings) -> Unit
) {
    // consumeEach suspends for as long as the subscription delivers events and cancels the
    // subscription when the loop ends.
    broadcastChannel.openSubscription().consumeEach { broadcastEvent ->
        when (val event = broadcastEvent.event) {
            is Event.OpenNetworkSettings -> {
                if (tags.isEmpty() || tags.contains(broadcastEvent.tag)) {
                    block(event)
                }
            }
            else -> {}
        }
    }
}
