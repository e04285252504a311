/*
 * Implements the profile navigation actions by handing a fixed route from Screen to the injected
 * Navigator. Calls are stateless, and each one only forwards to navigateTo or pop, optionally with
 * a Bundle of arguments.
 */
package com.zenvinia.mytaxidriver.profile.presentation.navigation.impl

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.core.util.screen.Screen
import com.zenvinia.mytaxidriver.profile.presentation.navigation.DriverInfoDirection
import javax.inject.Inject

class DriverInfoDirectionImpl @Inject constructor(
    private val navigator: Navigator
) : DriverInfoDirection {

    override suspend fun openPhotoControlScreen() = navigator.navigateTo(Screen.PhotoControlScreen.route)

    /**
     * Both this and popToProfile call pop, so the screen shown is whichever one the navigator goes
     * back to, not one picked by name.
     */
    override suspend fun openMainScreen() = navigator.pop()
    override suspend fun popToProfile() = navigator.pop()

    override suspend fun openAboutMeScreen(bundle: Bundle) = navigator.navigateTo(Screen.AboutMeScreen.route, bundle)

    override suspend fun openAboutCarScreen() = navigator.navigateTo(Screen.AboutCarScreen.route)

    override suspend fun openAboutTaxiPark() = navigator.navigateTo(Screen.AboutTaxiParkScreen.route)

    /**
     * The price is wrapped in a new bundle under "license_price"; a null price is stored as a null
     * value, so the receiving screen must read it as nullable.
     */
    override suspend fun openLicensePage(price: Long?) = navigator.navigateTo(Screen.LicenceScreen.route, bundleOf("license_price" to price))

    override suspend fun openSelfEmploymentPage(bundle: Bundle) = navigator.navigateTo(Screen.SelfEmployment.route,bundle)

    override suspend fun openMyGovPage() = navigator.navigateTo(Screen.MyGovScreen.route)

}
