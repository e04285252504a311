/*
 * Implements Kazan tab navigation through the shared Navigator: going to the main screen pops the
 * back stack, while the arriving screen is pushed by its route.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.navigation.impl

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.core.util.screen.Screen
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.navigation.KazanNavigation
import javax.inject.Inject

class KazanNavigationImpl @Inject constructor(
    private val navigatorGraph: Navigator,
) : KazanNavigation {
    override suspend fun openMainScreen() {
        navigatorGraph.pop()
    }

    override suspend fun openArrivingScreen() {
        navigatorGraph.navigateTo(Screen.OrderArriving.route)
    }
}
