/*
 * Holds one composable lambda that calls OtpInput with its default arguments.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.runtime.Composable

object OtpInputComposables {
    val otpInput = @Composable {
        OtpInput()
    }
}
