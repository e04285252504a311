/*
 * Holds the UI state for a paged list of manufacturers, with loading, message and error fields,
 * and the one intent type, a search by text query.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import androidx.paging.PagingData
import com.zenvinia.mytaxidriver.online_registration.domain.model.ErrorResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.Manufacturer
import kotlinx.coroutines.flow.Flow

class ManufacturersContract {

    /**
     * Every field defaults to null, so a fresh state has no loading flag, message, error or
     * manufacturer flow.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: ErrorResponse? = null,
        val manufacturers: Flow<PagingData<Manufacturer>>? = null,
    )

    sealed interface Intent {
        data class SearchManufacturers(val searchQuery: String) : Intent
    }
}
