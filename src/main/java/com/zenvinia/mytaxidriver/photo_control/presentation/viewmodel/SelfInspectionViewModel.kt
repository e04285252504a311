/*
 * Self-inspection screen contract: state is read from a StateFlow, one-off side effects arrive on
 * a SharedFlow, and every intent enters through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel

import com.zenvinia.mytaxidriver.photo_control.presentation.contract.SelfInspectionContract
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SelfInspectionViewModel {
    val uiStateFlow: StateFlow<SelfInspectionContract.UiState>
    val sideEffect: SharedFlow<SelfInspectionContract.SideEffect>

    fun onEventDispatch(intent: SelfInspectionContract.Intent)
}
