/*
 * Accepts an Event.Connected with a coroutine scope, but invoke has an empty body, so calling it
 * has no effect.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import kotlinx.coroutines.CoroutineScope

internal class ConnectedHandler {

    suspend fun invoke(scope: CoroutineScope, socket: Event.Connected) {

    }
}
