package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope

  suspend fun CoroutineScope.mainActivitySwitchDisableSubscription(
        vararg tags: String,
        block: suspend CoroutineScope.(Event.SwitchDisable) -> Unit,
    ) {
        // Each call opens its own subscription, so events go to every running subscriber rather
        // than being shared among them.
        for (channelEvent in broadcastChannel.openSubscription()) {
            if (channelEvent.event is Event.SwitchDisable) {
                if (tags.isEmpty() || tags.any { tag -> channelEvent.tag == tag }) block(channelEvent.event)
            }
        }
    }
