/*
 * Runs the block for each DisableWaiting event on the shared broadcast channel, suspending until
 * that channel closes or the caller is cancelled.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

// Passes DisableWaiting events to the block; an empty tag list accepts every tag.
suspend fun CoroutineScope.receiveDisableWaitingEvents(vararg tags: String, block: suspend CoroutineScope.(Event.DisableWaiting) -> Unit) {
    broadcastChannel.openSubscription().consumeEach { value ->
        if (value.event is Event.DisableWaiting) {
            if (tags.isEmpty() || tags.contains(value.tag)) {
                // The block runs inside the loop, so later events wait until it returns.
                block.invoke(this, value.event)
            }
        }
    }
}
