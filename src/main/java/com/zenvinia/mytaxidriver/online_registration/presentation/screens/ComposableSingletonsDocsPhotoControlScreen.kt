/*
 * Holds one composable lambda, built once, that renders DriverDocsPhotoControlScreenContent with
 * no arguments, and every caller shares that instance.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsDocsPhotoControlScreen {

    val driverDocsPhotoControlScreenContent: @Composable () -> Unit = {
        DriverDocsPhotoControlScreenContent()
    }
}
