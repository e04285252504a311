/*
 * Waits on the shared broadcast channel for Event.Connected and passes each match to block, until
 * the channel closes or the calling coroutine is cancelled.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

   suspend fun CoroutineScope.mainActivityConnectedSubscription(
        vararg tags: String,
        block: suspend CoroutineScope.(Event.Connected) -> Unit,
    ) {
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            if (channelEvent.event is Event.Connected) {
                // With no tags, every Connected event passes. With tags "a" and "b", an event
                // tagged "b" runs block but one tagged "c" is skipped.
                if (tags.isEmpty() || tags.any { tag -> channelEvent.tag == tag }) block(channelEvent.event)
            }
        }
    }
