/*
 * Suspending navigation actions for the driver profile flow, called from coroutines; each opens a
 * screen, returns back, or passes arguments along.
 */
package com.zenvinia.mytaxidriver.profile.presentation.navigation

import android.os.Bundle

interface DriverInfoDirection {
    suspend fun openPhotoControlScreen()
    suspend fun openMainScreen()
    suspend fun popToProfile()
    suspend fun openAboutMeScreen(bundle: Bundle)
    suspend fun openAboutTaxiPark()
    suspend fun openAboutCarScreen()
    suspend fun openLicensePage(price: Long?)
    suspend fun openSelfEmploymentPage(bundle: Bundle)
    suspend fun openMyGovPage()
}
