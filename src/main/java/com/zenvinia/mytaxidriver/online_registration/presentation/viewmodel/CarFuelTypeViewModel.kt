/*
 * Contract for the fuel type screen: it reads state from uiStateFlow and sends user intents
 * through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel

import com.zenvinia.mytaxidriver.online_registration.presentation.contract.FuelTypeContract

import kotlinx.coroutines.flow.StateFlow

interface CarFuelTypeViewModel {
    val uiStateFlow: StateFlow<FuelTypeContract.UiState>
    fun onEventDispatch(intent: FuelTypeContract.Intent)
}
