/*
 * Driver status contract that exposes a SharedFlow, so unlike a StateFlow it offers no guaranteed
 * current value to a new collector.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel

import com.zenvinia.mytaxidriver.online_registration.presentation.contract.DriverStatusContract

import kotlinx.coroutines.flow.SharedFlow

interface DriverStatusViewModel {

    val uiStateFlow: SharedFlow<DriverStatusContract.UiState>
    fun onEventDispatch(intent: DriverStatusContract.Intent)
}
