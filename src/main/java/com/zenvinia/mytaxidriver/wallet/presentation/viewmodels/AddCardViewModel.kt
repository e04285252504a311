/*
 * View-model contract for adding a card: a StateFlow of the current UiState, a SharedFlow of side
 * effects, and onEventDispatch for intents.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels

import com.zenvinia.mytaxidriver.wallet.presentation.contracts.AddCardContract
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface AddCardViewModel {
    val uiStateFlow: StateFlow<AddCardContract.UiState>
    val sideEffect: SharedFlow<AddCardContract.SideEffect>

    fun onEventDispatch(intent: AddCardContract.Intent)
}
