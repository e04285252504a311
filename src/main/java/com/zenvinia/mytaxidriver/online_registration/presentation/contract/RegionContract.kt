/*
 * Groups a region screen's types: FetchRegions requests regions, UiState holds the outcome, and
 * ShowError signals a failure.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import com.zenvinia.mytaxidriver.online_registration.domain.model.Region

class RegionContract {

    /**
     * Defaults describe an idle screen with no message, no error and an empty region list.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val message: String? = null,
        val messageRes: Int? = null,
        val errorType: String? = null,
        val errorId: Int? = null,
        val regionResponse: List<Region> = emptyList(),
    )

    sealed interface Intent {
        data object FetchRegions : Intent
    }

    sealed interface SideEffect {
        data object ShowError : SideEffect
    }
}
