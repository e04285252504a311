/*
 * Filters the shared broadcast channel down to Event.SwitchDisable and calls block with each one
 * whose tag passes, for as long as the subscription is open.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

  suspend fun CoroutineScope.mainActivitySwitchDisableSubscription(
        vararg tags: String,
        block: suspend CoroutineScope.(Event.SwitchDisable) -> Unit,
    ) {
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            if (channelEvent.event is Event.SwitchDisable) {
                // An empty tag list matches any tag. Otherwise the event's tag must exactly equal
                // one of the given tags.
                if (tags.isEmpty() || tags.any { tag -> channelEvent.tag == tag }) block(channelEvent.event)
            }
        }
    }
