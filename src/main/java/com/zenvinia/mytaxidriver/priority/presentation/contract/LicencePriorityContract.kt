/*
 * Defines the state, the input actions and the single error event for licence priority as value
 * types with no logic.
 */
package com.zenvinia.mytaxidriver.priority.presentation.contract

import com.zenvinia.mytaxidriver.priority.data.remote.response.LicencePriorityResponse

class LicencePriorityContract {

    /**
     * The defaults give the starting state: not loading and no response yet.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val licencePriorityResponse: LicencePriorityResponse? = null,
    )

    interface Intent {
        data object GetLicencePriority : Intent
        data object NavigateLicenceScreen : Intent
        data object Back : Intent
    }

    interface SideEffect {
        data object ShowError : SideEffect
    }
}
