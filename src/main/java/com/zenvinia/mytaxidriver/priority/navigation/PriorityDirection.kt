/*
 * Suspending navigation actions for priority screens: back, licence, energy history.
 */
package com.zenvinia.mytaxidriver.priority.navigation

interface PriorityDirection {
    suspend fun back()

    suspend fun navigateToLicenceScreen()

    suspend fun navigateToEnergyHistory()
}
