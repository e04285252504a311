/*
 * Contract for the car model screen: it reads state from uiStateFlow and sends search intents
 * through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel

import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarModelsContract

import kotlinx.coroutines.flow.StateFlow

interface CarModelsViewModel {
    val uiStateFlow: StateFlow<CarModelsContract.UiState>
    fun onEventDispatch(intent: CarModelsContract.Intent)
}
