/*
 * Contract for suspending navigation to screens reached from the main flow: seven calls take a
 * Bundle of arguments, three take none, and the photo control call takes a NavDeepLinkRequest
 * instead.
 */
package com.zenvinia.mytaxidriver.main.presentation.navigation

import android.os.Bundle
import androidx.navigation.NavDeepLinkRequest

interface MainDirection {

    suspend fun navigateNotifications()

    suspend fun navigateStory(bundle: Bundle)

    suspend fun navigateSelfEmployment(bundle: Bundle)

    suspend fun navigateRestrictions(bundle: Bundle)

    suspend fun navigateTariffListScreen()

    suspend fun navigateBlockedDetail(bundle: Bundle)

    suspend fun navigatePriority(bundle: Bundle)

    suspend fun navigateTaxiMeter(bundle: Bundle)

    suspend fun navigateLicense(bundle: Bundle)

    suspend fun navigateEnergyHistoryScreen()

    suspend fun navigatePhotoControl(deepLink: NavDeepLinkRequest)

}
