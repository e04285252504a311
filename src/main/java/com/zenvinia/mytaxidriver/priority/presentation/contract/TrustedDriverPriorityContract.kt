/*
 * Holds the trusted driver priority screen's contract: a loading flag plus a nullable response as
 * state, Back and GetTrustedDriverPriority intents, and a single ShowError side effect.
 */
package com.zenvinia.mytaxidriver.priority.presentation.contract

import com.zenvinia.mytaxidriver.priority.data.remote.response.TrustedDriverPriorityResponse

object TrustedDriverPriorityContract {
    data class UiState(
        val isLoading: Boolean = false,
        val trustedDriverPriorityResponse: TrustedDriverPriorityResponse? = null,
    )

    sealed interface Intent {
        data object Back : Intent
        data object GetTrustedDriverPriority : Intent
    }

    sealed interface SideEffect {
        data object ShowError : SideEffect
    }
}
