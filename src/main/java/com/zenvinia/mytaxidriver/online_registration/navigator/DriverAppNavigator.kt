/*
 * Suspending navigation commands over Voyager screens, from pushing and replacing a screen to
 * popping back to the root.
 */
package com.zenvinia.mytaxidriver.online_registration.navigator

import cafe.adriel.voyager.core.screen.Screen

interface DriverAppNavigator {

    suspend fun navigateTo(screen: Screen)

    suspend fun replace(screen: Screen)

    suspend fun replaceAll(screen: Screen)

    suspend fun pop()

    suspend fun popAll()

    suspend fun popUntilRoot()
}
