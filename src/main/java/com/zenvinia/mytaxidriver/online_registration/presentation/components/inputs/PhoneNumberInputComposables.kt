/*
 * Holds one composable lambda that calls PhoneNumberInput with default arguments, under an
 * object-wide experimental Compose UI opt-in.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

@OptIn(ExperimentalComposeUiApi::class)
object PhoneNumberInputComposables {
    val phoneNumberInput = @Composable {
        PhoneNumberInput()
    }
}
