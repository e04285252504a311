/*
 * Declares the menu's navigation actions, one suspending call per destination screen. Callers hold
 * only this interface, and MenuDirectionImpl turns each call into a route.
 */
package com.zenvinia.mytaxidriver.menu.direction

interface MenuDirection {
    suspend fun openProfileScreen()

    suspend fun openNotificationsScreen()

    suspend fun openEarningsScreen()

    suspend fun openOrdersScreen()

    suspend fun openWalletScreen()

    suspend fun openSettingsScreen()

    suspend fun openDiagnosticsScreen()

    suspend fun openBonusScreen()

    suspend fun openSupportScreen()

    suspend fun openTariffsScreen()

    suspend fun openPhotoControlScreen()
}
