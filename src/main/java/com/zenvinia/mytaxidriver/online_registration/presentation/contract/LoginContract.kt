/*
 * Lists three login requests (opening the terms, asking for a code for a phone number, and moving
 * to the code screen) along with the state the screen shows.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import com.zenvinia.mytaxidriver.online_registration.domain.model.ErrorResponse
import okhttp3.ResponseBody

class LoginContract {

    sealed interface Intent {

        data object NavigateTermsConditions : Intent

        data class RequestOtp(
            val phoneNumber: String
        ) : Intent

        /**
         * telegramOtpState defaults to IDLE, so NavigateOtpScreen() can be sent without an
         * argument.
         */
        data class NavigateOtpScreen(
            val telegramOtpState: OtpContract.TelegramOtpState = OtpContract.TelegramOtpState.IDLE
        ) : Intent
    }

    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: ErrorResponse? = null,
        val authResponse: ResponseBody? = null,
        val errorType: String? = null,
    )
}
