/*
 * Carries out each menu navigation action by passing the matching Screen route to the injected
 * Navigator. Each method makes exactly one navigateTo call and keeps no state of its own, so the
 * calls can come in any order.
 */
package com.zenvinia.mytaxidriver.menu.direction.impl

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.core.util.screen.Screen
import com.zenvinia.mytaxidriver.menu.direction.MenuDirection
import javax.inject.Inject

/**
 * Hilt builds this class through its injected constructor, and the Navigator is its only
 * dependency.
 */
class MenuDirectionImpl
    @Inject
    constructor(
        private val navigator: Navigator,
    ) : MenuDirection {
        override suspend fun openProfileScreen() {
            navigator.navigateTo(Screen.Profile.route)
        }

        // Notifications open the NotificationList route, not a single-notification screen.
        override suspend fun openNotificationsScreen() {
            navigator.navigateTo(Screen.NotificationList.route)
        }

        override suspend fun openEarningsScreen() {
            navigator.navigateTo(Screen.Earnings.route)
        }

        override suspend fun openOrdersScreen() {
            navigator.navigateTo(Screen.Orders.route)
        }

        override suspend fun openWalletScreen() {
            navigator.navigateTo(Screen.Wallet.route)
        }

        override suspend fun openSettingsScreen() {
            navigator.navigateTo(Screen.Settings.route)
        }

        override suspend fun openDiagnosticsScreen() {
            navigator.navigateTo(Screen.Diagnostics.route)
        }

        override suspend fun openBonusScreen() {
            navigator.navigateTo(Screen.Bonus.route)
        }

        override suspend fun openSupportScreen() {
            navigator.navigateTo(Screen.Support.route)
        }

        // Tariffs open the TariffList route rather than a single tariff.
        override suspend fun openTariffsScreen() {
            navigator.navigateTo(Screen.TariffList.route)
        }

        // Adding a destination needs both a MenuDirection declaration and an override here,
        // because the interface has no default bodies.
        override suspend fun openPhotoControlScreen() {
            navigator.navigateTo(Screen.PhotoControlScreen.route)
        }
}
