/*
 * Defines one search intent for car models and the state that holds their results as a paged flow
 * of Model items.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import androidx.paging.PagingData
import com.zenvinia.mytaxidriver.online_registration.domain.model.ErrorResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.Model
import kotlinx.coroutines.flow.Flow

class CarModelsContract {

    sealed interface Intent {
        /**
         * Because this is a data class, two searches with the same query and manufacturer compare
         * equal.
         */
        data class SearchCarModels(
            val searchQuery: String,
            val manufacturer: String
        ) : Intent
    }

    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: ErrorResponse? = null,
        val carModels: Flow<PagingData<Model>>? = null
    )
}
