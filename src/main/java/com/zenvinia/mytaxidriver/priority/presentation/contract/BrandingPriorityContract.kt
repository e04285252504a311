/*
 * Groups the state, one-shot side effects and user intents for the branding priority screen;
 * UiState starts not loading, with a null response by default.
 */
package com.zenvinia.mytaxidriver.priority.presentation.contract

import com.zenvinia.mytaxidriver.priority.data.remote.response.BrandingPriorityResponse

class BrandingPriorityContract {

    data class UiState(
        val isLoading: Boolean = false,
        val brandingPriorityResponse: BrandingPriorityResponse? = null
    )

    sealed interface SideEffect {
        data object ShowError : SideEffect
    }

    sealed interface Intent {

        data object GetBrandingPriority : Intent
        data object Back : Intent
    }
}
