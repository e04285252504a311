/*
 * Turns each navigator call into a Navigator lambda and emits it on one shared flow, so callers
 * never hold the Navigator themselves and the collector of dispatcher runs each lambda.
 */
package com.zenvinia.mytaxidriver.online_registration.navigator

import cafe.adriel.voyager.core.screen.Screen
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class DriverAppNavigationImpl @Inject constructor() : DriverAppNavigator,
    DriverAppNavigationDispatcher {

    /**
     * With default settings there is no replay or buffer, so emit suspends until each current
     * collector takes the value, and a value emitted while nobody collects is lost.
     */
    override val dispatcher = MutableSharedFlow<Navigation>()

    private suspend fun navigation(args: Navigation) {
        dispatcher.emit(args)
    }

    override suspend fun navigateTo(screen: Screen) {
        // Each method wraps the matching Voyager call; push here puts screen on top of the stack.
        navigation { push(screen) }
    }

    override suspend fun replace(screen: Screen) {
        navigation { replace(screen) }
    }

    override suspend fun replaceAll(screen: Screen) {
        navigation { replaceAll(screen) }
    }

    override suspend fun pop() {
        navigation { pop() }
    }

    override suspend fun popAll() {
        navigation { popAll() }
    }

    override suspend fun popUntilRoot() {
        navigation { popUntilRoot() }
    }
}
