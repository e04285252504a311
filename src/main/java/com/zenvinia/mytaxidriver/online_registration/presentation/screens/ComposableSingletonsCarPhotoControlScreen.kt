/*
 * Stores one composable lambda, built once, that calls CarPhotoControlScreenContent without
 * arguments.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsCarPhotoControlScreen {

    val carPhotoControlScreenContent: @Composable () -> Unit = {
        CarPhotoControlScreenContent()
    }
}
