/*
 * Listens on the shared broadcast channel and passes each Event.Error whose tag matches to the
 * supplied block.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class ErrorEventSubscriber(
    private val tags: Array<out String>,
    private val block: suspend CoroutineScope.(Any) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // consumeEach suspends the caller until the subscription closes or the coroutine is
        // cancelled, so run invoke in its own coroutine.
        broadcastChannel.openSubscription().consumeEach { msg ->
            if (msg.event is Event.Error) {
                // An empty tags array accepts every tag; with tags ["a"], a message tagged "b" is
                // skipped.
                if (tags.isEmpty() || tags.contains(msg.tag)) {
                    block(scope, msg.event)
                }
            }
        }
    }
}
