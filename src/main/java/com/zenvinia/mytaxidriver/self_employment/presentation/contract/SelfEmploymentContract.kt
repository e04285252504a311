/*
 * Holds the state and the single intent for submitting a SetSelfEmploymentRequest. The result is
 * kept as a raw okhttp ResponseBody, not a parsed model.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.contract

import com.zenvinia.mytaxidriver.self_employment.domain.model.SetSelfEmploymentRequest
import okhttp3.ResponseBody

class SelfEmploymentContract {
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val errorType: String? = null,
        val response: ResponseBody? = null,
    )

    /**
     * This is a plain interface rather than a sealed one, so a when over Intent needs an else
     * branch.
     */
    interface Intent {
        data class SetSelfEmployment(val setSelfEmploymentRequest: SetSelfEmploymentRequest) : Intent
    }
}
