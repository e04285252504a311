/*
 * Pairs the intents that send an SMS request or clear state with a UI state holding loading,
 * message, error and raw response fields.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.contract

import androidx.annotation.StringRes
import com.zenvinia.mytaxidriver.self_employment.domain.model.SendSmsRequest

import okhttp3.ResponseBody

class SendSmsContract {
    interface Intent {
        data class SendSms(val sendSmsRequest: SendSmsRequest) : Intent

        data object ClearState : Intent
    }

    /**
     * Every field defaults to null, so UiState() carries no values at all.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        @StringRes val messageRes: Int? = null,
        val errorType: String? = null,
        val response: ResponseBody? = null,
    )
}
