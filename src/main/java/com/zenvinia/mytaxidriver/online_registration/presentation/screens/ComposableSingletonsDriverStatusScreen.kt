/*
 * Holds one composable lambda whose body is empty, so invoking it draws nothing.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsDriverStatusScreen {

    val driverStatusScreenContent: @Composable () -> Unit = {
    }
}
