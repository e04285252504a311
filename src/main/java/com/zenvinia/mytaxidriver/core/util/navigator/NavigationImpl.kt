/*
 * Acts as both Navigator and NavigationDispatcher in one singleton. Each Navigator call wraps a
 * NavController operation in a lambda and emits it on dispatcher, so navigation happens only when
 * a collector runs that lambda on its NavController.
 */
package com.zenvinia.mytaxidriver.core.util.navigator

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import com.zenvinia.mytaxidriver.old.util.navigateSafe
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class NavigationImpl @Inject constructor() : Navigator, NavigationDispatcher {
    /**
     * Built with no replay and no buffer, so emit suspends until every current collector takes the
     * action, and an action emitted while nobody collects is lost.
     */
    override val dispatcher = MutableSharedFlow<(NavController.() -> Unit)>()

    private suspend fun navigation(action: NavController.() -> Unit) {
        dispatcher.emit(action)
    }

    override suspend fun navigateTo(screen: Int) {
        navigation { navigateSafe(screen) }
    }

    override suspend fun navigateTo(deepLinkRequest: NavDeepLinkRequest) {
        navigation { navigate(deepLinkRequest) }
    }

    override suspend fun navigateTo(screen: Int, bundle: Bundle) {
        navigation { navigateSafe(screen, bundle) }
    }

    override suspend fun replace(screen: Int) {
        // Emits an action that performs no navigation
        navigation {
        }
    }

    override suspend fun pop() {
        navigation { popBackStack() }
    }
}
