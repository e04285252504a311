/*
 * Holds one reusable composable lambda that renders OtpInputScreenContent with a default
 * TelegramOtpUiState and a fixed phone number string.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract

object ComposableSingletonsOtpInputScreen {

    /**
     * The TelegramOtpUiState is constructed inside the lambda body, so each invocation builds a
     * new default state rather than sharing one.
     */
    val otpInputScreenContent: @Composable () -> Unit = {
        OtpInputScreenContent(
            state = OtpContract.TelegramOtpUiState(),
            phoneNumber = "900000000"
        )
    }
}
