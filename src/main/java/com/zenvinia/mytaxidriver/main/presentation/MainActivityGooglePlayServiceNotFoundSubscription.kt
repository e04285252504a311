/*
 * Subscribes to the shared broadcast channel and forwards only Event.GooglePlayServiceNotFound
 * events, narrowed by optional tags, to block one at a time.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

   suspend fun CoroutineScope.mainActivityGooglePlayServiceNotFoundSubscription(
        vararg tags: String,
        block: suspend CoroutineScope.(Event.GooglePlayServiceNotFound) -> Unit,
    ) {
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            if (channelEvent.event is Event.GooglePlayServiceNotFound) {
                // block runs inside the receive loop, so a slow block delays this subscriber's
                // next event.
                if (tags.isEmpty() || tags.any { tag -> channelEvent.tag == tag }) block(channelEvent.event)
            }
        }
    }
