/*
 * Photo control screen contract: state is read from a StateFlow, one-off side effects arrive on a
 * SharedFlow, and all intents enter through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel

import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlContract
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PhotoControlViewModel {
    val uiStateFlow: StateFlow<PhotoControlContract.UiState>
    /**
     * Unlike state, these events are not held as a current value.
     */
    val sideEffect: SharedFlow<PhotoControlContract.SideEffect>

    fun onEventDispatch(intent: PhotoControlContract.Intent)
}
