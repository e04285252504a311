/*
 * Bundles the state, the input actions and the error event for level priority; the state can hold
 * the priority response and the level info response together, each with its own loading flag.
 */
package com.zenvinia.mytaxidriver.priority.presentation.contract

import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelInfoResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelPriorityResponse
import com.zenvinia.mytaxidriver.priority.util.LevelEntryPoint

class LevelPriorityContract {

    /**
     * Every field is optional or false by default, so UiState() is an empty, idle state.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val errorType: String? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val levelInfoLoading: Boolean = false,
        val levelPriorityResponse: LevelPriorityResponse? = null,
        val levelInfoResponse: LevelInfoResponse? = null,
        val levelEntryPoint: LevelEntryPoint? = null
    )

    interface Intent {
        data object GetLevelPriority : Intent
        data object GetLevelDetails : Intent
        data object Back : Intent
        /**
         * This is the only intent that carries a value, so it is a data class instead of a data
         * object.
         */
        data class SetLevelEntryPoint(val levelEntryPoint: LevelEntryPoint) : Intent
    }

    interface SideEffect {
        data object ShowError : SideEffect
    }
}
