/*
 * Suspends on a new broadcast subscription and hands each ServerRequestsLogs event to block,
 * filtered by tag unless tags is empty.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun CoroutineScope.receiveServerRequestsLogs(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Event.ServerRequestsLogs) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach { requestsLogsEvent ->
        val event = requestsLogsEvent.event
        if (event is Event.ServerRequestsLogs) {
            // An empty tags array matches every tag; otherwise the event's tag must equal one of
            // them.
            if (tags.isEmpty() || requestsLogsEvent.tag in tags) {
                block(event)
            }
        }
    }
}
