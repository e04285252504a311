/*
 * Contract for the manufacturer screen: it reads state from uiStateFlow and sends intents through
 * onEventDispatch.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel

import com.zenvinia.mytaxidriver.online_registration.presentation.contract.ManufacturersContract

import kotlinx.coroutines.flow.StateFlow

interface ManufacturersViewModel {
    val uiStateFlow: StateFlow<ManufacturersContract.UiState>
    fun onEventDispatch(intent: ManufacturersContract.Intent)
}
