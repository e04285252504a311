package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.receiveTimeChange(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Event) -> Unit
) {
    for (message in broadcastChannel.openSubscription()) {
        if (message.event is Event.TimeChange) {
            // With no tags given, every TimeChange message is passed on regardless of its tag.
            if (tags.isEmpty() || tags.contains(message.tag)) {
                block.invoke(this, message.event)
            }
        }
    }
}
