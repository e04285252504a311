/*
 * Runs the block for each ServerRequestSwitchOnAirConditioner event from the shared broadcast
 * channel, suspending until the channel closes or the coroutine is cancelled.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

// Passes ServerRequestSwitchOnAirConditioner events to the block; an empty tag list accepts every tag.
suspend fun CoroutineScope.receiveSwitchOnAirConditionerRequests(vararg tags: String, block: suspend CoroutineScope.(Event.ServerRequestSwitchOnAirConditioner) -> Unit) {
    broadcastChannel.openSubscription().consumeEach { value ->
        if (value.event is Event.ServerRequestSwitchOnAirConditioner) {
            // With tags "a" and "b", an event tagged "c" is skipped and the loop waits for the
            // next one.
            if (tags.isEmpty() || tags.contains(value.tag)) {
                block.invoke(this, value.event)
            }
        }
    }
}
