/*
 * Declares suspend navigation actions for the Kazan tab screens.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.navigation

interface KazanNavigation {

    suspend fun openMainScreen()

    suspend fun openArrivingScreen()
}
