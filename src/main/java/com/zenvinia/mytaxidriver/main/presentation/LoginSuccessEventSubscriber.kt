/*
 * Listens on the shared broadcast channel and passes each Event.LoginSuccess whose tag matches to
 * the supplied block, using the same filter as ErrorEventSubscriber.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class LoginSuccessEventSubscriber(
    private val tags: Array<out String>,
    private val block: suspend CoroutineScope.(Any) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This call suspends until the subscription ends, so launch invoke separately.
        broadcastChannel.openSubscription().consumeEach { msg ->
            if (msg.event is Event.LoginSuccess) {
                if (tags.isEmpty() || tags.contains(msg.tag)) {
                    block(scope, msg.event)
                }
            }
        }
    }
}
