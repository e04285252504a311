/*
 * Defines the single parameterless fetch intent for fuel types and a state whose fuel types arrive
 * as a paged flow.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import androidx.paging.PagingData
import com.zenvinia.mytaxidriver.online_registration.domain.model.ErrorResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.Type
import kotlinx.coroutines.flow.Flow

class CarFuelTypeContract {

    sealed interface Intent {
        object Fetch : Intent
    }

    /**
     * Fields default to null, so isLoading has an unset state that is distinct from false.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: ErrorResponse? = null,
        val carFuelTypes: Flow<PagingData<Type>>? = null
    )

}
