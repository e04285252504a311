/*
 * Runs the block for each EnableWaiting event on the shared broadcast channel; the call returns
 * only when that channel closes or its coroutine is cancelled.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

// Passes EnableWaiting events to the block; an empty tag list accepts every tag.
suspend fun CoroutineScope.receiveEnableWaitingEvents(vararg tags: String, block: suspend CoroutineScope.(Event.EnableWaiting) -> Unit) {
    // Each call gets its own subscription, which consumeEach cancels when the loop ends.
    broadcastChannel.openSubscription().consumeEach { value ->
        if (value.event is Event.EnableWaiting) {
            if (tags.isEmpty() || tags.contains(value.tag)) {
                block.invoke(this, value.event)
            }
        }
    }
}
