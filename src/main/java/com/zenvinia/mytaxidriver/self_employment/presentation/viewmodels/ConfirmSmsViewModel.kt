/*
 * Screen contract for SMS code confirmation: the UI observes state through a StateFlow and passes
 * user intents to one dispatch method.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels

import com.zenvinia.mytaxidriver.self_employment.presentation.contract.ConfirmSmsContract

import kotlinx.coroutines.flow.StateFlow

interface ConfirmSmsViewModel {
    val uiStateFlow: StateFlow<ConfirmSmsContract.UiState>

    fun onEventDispatch(intent: ConfirmSmsContract.Intent)
}
