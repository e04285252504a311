/*
 * Runs the block for each ShowOrderFinishedDialog event from the shared broadcast channel, until
 * the channel closes or the coroutine is cancelled.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

// Passes ShowOrderFinishedDialog events to the block; an empty tag list accepts every tag.
suspend fun CoroutineScope.receiveShowOrderFinishedDialogEvents(vararg tags: String, block: suspend CoroutineScope.(Event.ShowOrderFinishedDialog) -> Unit) {
    broadcastChannel.openSubscription().consumeEach { value ->
        if (value.event is Event.ShowOrderFinishedDialog) {
            // Tags are matched by exact string equality, and an event whose tag is not listed is
            // dropped.
            if (tags.isEmpty() || tags.contains(value.tag)) {
                block.invoke(this, value.event)
            }
        }
    }
}
