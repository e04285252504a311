/*
 * Subscribes to the shared broadcast channel and suspends until it closes, running block for each
 * matching ServerRequestUpdateBPoint event. consume cancels the subscription when the loop ends or
 * throws.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal suspend fun CoroutineScope.receiveEvent(
    vararg tags: String,
    block: suspend CoroutineScope.(event: Event) -> Unit
) = broadcastChannel.openSubscription().consume {
    for (e in this@consume) {
        // Entries without an event are skipped.
        val event = e.event ?: continue
        // All other event types are ignored, whatever their tag.
        if (event is Event.ServerRequestUpdateBPoint) {
            // No tags means every tag is accepted
            if (tags.isNotEmpty() && !tags.contains(e.tag))
                continue
            block(this@receiveEvent, event)
        }
    }
}
