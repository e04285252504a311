/*
 * Contract for the car colour screen: it reads state from uiStateFlow and sends user intents
 * through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel

import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarColorsContract

import kotlinx.coroutines.flow.StateFlow

interface CarColorsViewModel {
    val uiStateFlow: StateFlow<CarColorsContract.UiState>
    fun onEventDispatch(intent: CarColorsContract.Intent)
}
