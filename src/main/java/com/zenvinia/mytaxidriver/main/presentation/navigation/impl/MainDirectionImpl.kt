/*
 * Implements MainDirection by turning each navigation request from the main screen into a single
 * Navigator call. Every method except navigatePhotoControl looks up a route string on Screen and
 * passes it to navigateTo, adding the caller's Bundle as destination arguments when the method
 * takes one. navigatePhotoControl instead forwards a prebuilt NavDeepLinkRequest unchanged, so the
 * caller's request alone decides that destination. The injected Navigator is the only state held,
 * and the methods have no required call order.
 */
package com.zenvinia.mytaxidriver.main.presentation.navigation.impl

import android.os.Bundle
import androidx.navigation.NavDeepLinkRequest
import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.core.util.screen.Screen
import com.zenvinia.mytaxidriver.main.presentation.navigation.MainDirection
import javax.inject.Inject

class MainDirectionImpl @Inject constructor(private val navigator: Navigator) : MainDirection {
    override suspend fun navigateTariffListScreen() {
        navigator.navigateTo(Screen.TariffList.route)
    }

    override suspend fun navigateEnergyHistoryScreen() {
        navigator.navigateTo(Screen.EnergyHistory.route)
    }

    override suspend fun navigateNotifications() {
        navigator.navigateTo(Screen.NotificationList.route)
    }

    override suspend fun navigateBlockedDetail(bundle: Bundle) {
        navigator.navigateTo(Screen.BlockedDetail.route, bundle)
    }

    override suspend fun navigateTaxiMeter(bundle: Bundle) {
        navigator.navigateTo(Screen.TaxiMeter.route, bundle)
    }

    override suspend fun navigateSelfEmployment(bundle: Bundle) {
        navigator.navigateTo(Screen.SelfEmployment.route, bundle)
    }

    override suspend fun navigateStory(bundle: Bundle) {
        navigator.navigateTo(Screen.Story.route, bundle)
    }

    override suspend fun navigateRestrictions(bundle: Bundle) {
        navigator.navigateTo(Screen.Restrictions.route, bundle)
    }

    /**
     * The method name spells License, but the route comes from Screen.LicenceScreen, so searches
     * for this path need both spellings.
     */
    override suspend fun navigateLicense(bundle: Bundle) {
        navigator.navigateTo(Screen.LicenceScreen.route, bundle)
    }

    /**
     * No Screen route is involved here; whatever URI, action or MIME type the caller put into the
     * request selects the target.
     */
    override suspend fun navigatePhotoControl(deepLink: NavDeepLinkRequest) {
        navigator.navigateTo(deepLink)
    }

    override suspend fun navigatePriority(bundle: Bundle) {
        navigator.navigateTo(Screen.Priority.route, bundle)
    }
}
