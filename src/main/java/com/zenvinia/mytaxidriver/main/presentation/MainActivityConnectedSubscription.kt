package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope

   suspend fun CoroutineScope.mainActivityConnectedSubscription(
        vararg tags: String,
        block: suspend CoroutineScope.(Event.Connected) -> Unit,
    ) {
        for (channelEvent in broadcastChannel.openSubscription()) {
            if (channelEvent.event is Event.Connected) {
                // No tags means every tag matches; otherwise the event's tag must equal one of
                // them exactly, case included.
                if (tags.isEmpty() || tags.any { tag -> channelEvent.tag == tag }) block(channelEvent.event)
            }
        }
    }
