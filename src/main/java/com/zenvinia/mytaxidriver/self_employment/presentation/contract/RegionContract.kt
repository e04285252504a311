/*
 * Holds the state and intents for loading a list of Region values. State fields default to null,
 * so a new UiState carries no regions or message.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.contract

import com.zenvinia.mytaxidriver.self_employment.domain.model.Region

class RegionContract {

    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val errorType: String? = null,
        val regions: List<Region>? = null,
    )

    sealed interface Intent {
        data object FetchRegions : Intent
        data object ClearState: Intent
    }
}
