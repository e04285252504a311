package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.mainActivityLogOutSubscription(
    vararg tags: String,
    block: suspend CoroutineScope.(Event.LogOut) -> Unit,
) {
    // Never returns while the channel stays open, and block runs inline, so a slow block delays
    // later events.
    for (channelEvent in broadcastChannel.openSubscription()) {
        if (channelEvent.event is Event.LogOut) {
            if (tags.isEmpty() || tags.any { tag -> channelEvent.tag == tag }) block(channelEvent.event)
        }
    }
}
