/*
 * Defines the state and intents for loading the districts of a region by its numeric code.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.contract

import com.zenvinia.mytaxidriver.self_employment.domain.model.District

class DistrictContract {

    /**
     * Districts stay null until set, as do the loading flag and message fields.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val errorType: String? = null,
        val districts: List<District>? = null,
    )

    sealed interface Intent {
        data class FetchDistrict(val regionCode: Int) : Intent

        data object ClearState : Intent
    }
}
