/*
 * Holds one reusable composable lambda that renders ChooseLanguageScreenContent with false as its
 * first argument.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsChooseLanguageScreen {

    val chooseLanguageScreenContent: @Composable () -> Unit = {
        ChooseLanguageScreenContent(false)
    }
}
