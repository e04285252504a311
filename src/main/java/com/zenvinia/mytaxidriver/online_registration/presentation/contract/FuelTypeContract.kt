package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import androidx.paging.PagingData
import com.zenvinia.mytaxidriver.online_registration.domain.model.ErrorResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.Type
import kotlinx.coroutines.flow.Flow

class FuelTypeContract {

    sealed interface Intent {
        /**
         * FetchFuelType takes no arguments, so a single shared instance serves every request.
         */
        object FetchFuelType : Intent
    }

    /**
     * The fuel types arrive as a paged Flow rather than a finished list, and every field defaults
     * to null, so UiState() starts with no stream or error.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: ErrorResponse? = null,
        val carFuelTypes: Flow<PagingData<Type>>? = null,
    )
}
