package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsPhoneNumberInputScreen {

    /**
     * One shared lambda instance that shows PhoneNumberInputScreenContent with its default
     * arguments.
     */
    val phoneNumberInputScreenContent: @Composable () -> Unit = {
        PhoneNumberInputScreenContent()
    }
}
