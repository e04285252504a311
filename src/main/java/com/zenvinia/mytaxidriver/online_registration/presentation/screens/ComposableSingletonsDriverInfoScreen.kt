/*
 * Holds one reusable composable lambda that renders DriverInfoScreenContent with no arguments.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsDriverInfoScreen {

    val driverInfoScreenContent: @Composable () -> Unit = {
        DriverInfoScreenContent()
    }
}
