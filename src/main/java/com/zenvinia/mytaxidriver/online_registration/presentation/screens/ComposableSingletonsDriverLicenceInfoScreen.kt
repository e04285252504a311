/*
 * Holds one composable lambda, created once, that renders DriverLicenceInfoScreenContent with no
 * arguments.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsDriverLicenceInfoScreen {

    val driverLicenceInfoScreenContent: @Composable () -> Unit = {
        DriverLicenceInfoScreenContent()
    }
}
