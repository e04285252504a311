/*
 * Pairs the intents that fetch villages by regionCode and soatoCode or clear state with a UI state
 * holding loading, message, error and village list.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.contract

import androidx.annotation.StringRes
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village

class VillageContract {
    interface Intent {
        /**
         * Both codes are Ints, so any leading zeros are not kept.
         */
        data class FetchVillage(val regionCode: Int, val soatoCode: Int) : Intent

        data object ClearState : Intent
    }

    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        @StringRes val messageRes: Int? = null,
        val errorType: String? = null,
        val villages: List<Village>? = null,
    )
}
