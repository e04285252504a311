/*
 * Runs block for each Event.DeviceNotSupportGooglePlayService published on the shared broadcast
 * channel, optionally filtered by tag. The call does not return while the subscription stays open.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

  suspend fun CoroutineScope.mainActivityDeviceNotSupportGooglePlayServiceSubscription(
        vararg tags: String,
        block: suspend CoroutineScope.(Event.DeviceNotSupportGooglePlayService) -> Unit,
    ) {
        // Each call opens its own subscription, and consumeEach cancels it once the loop ends or
        // throws.
        broadcastChannel.openSubscription().consumeEach { channelEvent ->
            if (channelEvent.event is Event.DeviceNotSupportGooglePlayService) {
                if (tags.isEmpty() || tags.any { tag -> channelEvent.tag == tag }) block(channelEvent.event)
            }
        }
    }
