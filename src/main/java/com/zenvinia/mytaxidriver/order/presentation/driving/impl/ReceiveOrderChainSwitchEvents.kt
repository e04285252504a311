/*
 * Runs the block for every OrderChainSwitch event on the shared broadcast channel, suspending for
 * as long as that channel stays open.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

// Passes OrderChainSwitch events to the block; an empty tag list accepts every tag.
suspend fun CoroutineScope.receiveOrderChainSwitchEvents(vararg tags: String, block: suspend CoroutineScope.(Event.OrderChainSwitch) -> Unit) {
    broadcastChannel.openSubscription().consumeEach { value ->
        if (value.event is Event.OrderChainSwitch) {
            if (tags.isEmpty() || tags.contains(value.tag)) {
                // Here this is the function's CoroutineScope receiver, so the block runs in the
                // caller's scope.
                block.invoke(this, value.event)
            }
        }
    }
}
