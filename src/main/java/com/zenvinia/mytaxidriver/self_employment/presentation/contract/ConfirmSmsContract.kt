/*
 * Defines the state and intents of a screen that confirms an SMS code, resends it and submits a
 * self-employment request. Each request-carrying intent wraps one domain request model.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.contract

import com.zenvinia.mytaxidriver.self_employment.domain.model.ConfirmSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.SendSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.SetSelfEmploymentRequest
import okhttp3.ResponseBody

class ConfirmSmsContract {

    /**
     * Every field is nullable and defaults to null, so UiState() means nothing loaded or reported
     * yet. SMS and self-employment results keep separate text, resource-id, error-type and raw
     * OkHttp body fields.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val confirmSmsMessage: String? = null,
        val confirmSmsMessageRes: Int? = null,
        val confirmSmsErrorType: String? = null,
        val selfEmploymentErrorType: String? = null,
        val selfEmploymentMessage: String? = null,
        val selfEmploymentMessageRes: Int? = null,
        val confirmSmsResponse: ResponseBody? = null,
        val selfEmploymentResponse: ResponseBody? = null
    )

    sealed interface Intent {
        data class ConfirmSms(val confirmSmsRequest: ConfirmSmsRequest) : Intent

        data class SetSelfEmployment(val setSelfEmploymentRequest: SetSelfEmploymentRequest) :
            Intent

        data class ResendSms(val sendSmsRequest: SendSmsRequest) : Intent

        data object ClearState : Intent
        data object BackToMain : Intent

    }
}
