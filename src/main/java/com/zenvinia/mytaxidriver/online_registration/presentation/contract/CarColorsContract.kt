/*
 * Defines the one intent a car-color screen sends and the state it renders, with colors delivered
 * as a paged flow.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import androidx.paging.PagingData
import com.zenvinia.mytaxidriver.online_registration.domain.model.Color
import com.zenvinia.mytaxidriver.online_registration.domain.model.ErrorResponse
import kotlinx.coroutines.flow.Flow

class CarColorsContract {

    sealed interface Intent {
        object FetchColors : Intent
    }

    /**
     * All fields default to null, so UiState() sets no flag, message, error or colors.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: ErrorResponse? = null,
        val carColors: Flow<PagingData<Color>>? = null
    )
}
