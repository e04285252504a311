package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope

// Passes DisableWaiting events to the block; an empty tag list accepts every tag.
suspend fun CoroutineScope.receiveDisableWaitingEvents(vararg tags: String, block: suspend CoroutineScope.(Event.DisableWaiting) -> Unit) {
    // Loops until the channel closes or the coroutine is cancelled; each call opens its own
    // separate subscription.
    val subscription = broadcastChannel.openSubscription()
    try {
        for (value in subscription) {
            if (value.event is Event.DisableWaiting) {
                if (tags.isEmpty() || tags.contains(value.tag)) {
                    // The block runs inline, so it delays later events.
                    block.invoke(this, value.event)
                }
            }
        }
    } finally {
        subscription.cancel()
    }
}
