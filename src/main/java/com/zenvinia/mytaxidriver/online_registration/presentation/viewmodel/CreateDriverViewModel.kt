/*
 * Contract for the driver creation screen: it reads state from uiStateFlow and sends intents
 * through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel

import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CreateDriverContract

import kotlinx.coroutines.flow.StateFlow

interface CreateDriverViewModel {
    val uiStateFlow: StateFlow<CreateDriverContract.UiState>
    fun onEventDispatch(intent: CreateDriverContract.Intent)
}
