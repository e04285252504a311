/*
 * Carries out the priority navigation actions by sending the shared Navigator either a pop or a
 * route string taken from Screen, so callers never handle routes themselves.
 */
package com.zenvinia.mytaxidriver.priority.navigation.impl

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.core.util.screen.Screen
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigator
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection

import javax.inject.Inject

class PriorityDirectionImpl @Inject constructor(
    private val navigator: Navigator,
    private val driverAppNavigator: DriverAppNavigator,
) : PriorityDirection {

    override suspend fun back() {
        navigator.pop()
    }

    /**
     * The target depends only on Screen.LicenceScreen.route, so changing that route also changes
     * where this goes.
     */
    override suspend fun navigateToLicenceScreen() {
        navigator.navigateTo(Screen.LicenceScreen.route)
    }

    override suspend fun navigateToEnergyHistory() {
        navigator.navigateTo(Screen.EnergyHistory.route)
    }
}
