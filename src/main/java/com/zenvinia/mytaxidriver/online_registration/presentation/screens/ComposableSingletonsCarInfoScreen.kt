/*
 * Holds a single composable lambda, built once, that renders CarInfoScreenContent with no
 * arguments.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsCarInfoScreen {

    val carInfoScreenContent: @Composable () -> Unit = {
        CarInfoScreenContent()
    }
}
