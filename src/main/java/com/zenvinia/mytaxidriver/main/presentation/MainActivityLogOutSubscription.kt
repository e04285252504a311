/*
 * Collects Event.LogOut from the shared broadcast channel and runs block for each one whose tag
 * matches, suspending for as long as the subscription lasts.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun CoroutineScope.mainActivityLogOutSubscription(
    vararg tags: String,
    block: suspend CoroutineScope.(Event.LogOut) -> Unit,
) {
    // Loops until the channel closes or the enclosing coroutine is cancelled.
    broadcastChannel.openSubscription().consumeEach { channelEvent ->
        if (channelEvent.event is Event.LogOut) {
            if (tags.isEmpty() || tags.any { tag -> channelEvent.tag == tag }) block(channelEvent.event)
        }
    }
}
