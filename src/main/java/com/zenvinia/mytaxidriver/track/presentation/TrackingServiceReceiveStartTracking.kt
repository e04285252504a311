package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.receiveStartTracking(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Event) -> Unit
) {
    // Suspends until the channel closes or the coroutine is cancelled; each call opens its own
    // subscription.
    for (message in broadcastChannel.openSubscription()) {
        if (message.event is Event.StartTracking) {
            if (tags.isEmpty() || tags.contains(message.tag)) {
                block.invoke(this, message.event)
            }
        }
    }
}
