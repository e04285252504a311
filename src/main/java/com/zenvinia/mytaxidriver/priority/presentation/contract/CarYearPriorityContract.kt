/*
 * Groups state, side effects and intents for the car year priority screen; UiState carries a
 * loading flag and a response that defaults to null.
 */
package com.zenvinia.mytaxidriver.priority.presentation.contract

import com.zenvinia.mytaxidriver.priority.data.remote.response.CarYearPriorityResponse

class CarYearPriorityContract {

    data class UiState(
        val isLoading: Boolean = false,
        val carYearPriorityResponse: CarYearPriorityResponse? = null
    )

    sealed interface SideEffect {
        data object ShowError : SideEffect
    }

    sealed interface Intent {

        data object GetCarYearPriority : Intent
        data object Back : Intent
    }
}
