/*
 * Defines the intents to submit a driver request or clear the result, and a Compose-immutable
 * state holding loading, messages, an error type and the response.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import androidx.compose.runtime.Immutable
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverResponse

class CreateDriverContract {

    sealed interface Intent {
        /**
         * This is not a data class, so two CreateDriver intents are compared by identity even when
         * their requests are equal.
         */
        class CreateDriver(val createDriverRequest: CreateDriverRequest) : Intent
        data object ClearState : Intent
    }

    @Immutable
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val errorType: String? = null,
        val createDriverResponse: CreateDriverResponse? = null
    )
}
