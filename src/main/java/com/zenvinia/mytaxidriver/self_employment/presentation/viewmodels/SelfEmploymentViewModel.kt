/*
 * Self-employment screen contract: the UI reads the latest UiState from a StateFlow and sends user
 * intents back through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels

import com.zenvinia.mytaxidriver.self_employment.presentation.contract.SelfEmploymentContract

import kotlinx.coroutines.flow.StateFlow

interface SelfEmploymentViewModel {
    val uiStateFlow: StateFlow<SelfEmploymentContract.UiState>

    fun onEventDispatch(intent: SelfEmploymentContract.Intent)
}
