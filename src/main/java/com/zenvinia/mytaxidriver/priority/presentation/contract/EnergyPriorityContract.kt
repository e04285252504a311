/*
 * Defines the state, the input actions and the one-off error event for energy priority as plain
 * value types with no logic.
 */
package com.zenvinia.mytaxidriver.priority.presentation.contract

import com.zenvinia.mytaxidriver.priority.data.remote.response.EnergyPriorityResponse

class EnergyPriorityContract {

    /**
     * Defaults give an idle state that has no response yet.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val energyPriorityResponse: EnergyPriorityResponse? = null
    )

    interface Intent {
        data object GetEnergyPriority : Intent
        data object EnergyHistory : Intent
        data object Back : Intent
    }

    interface SideEffect {
        data object ShowError : SideEffect
    }
}
