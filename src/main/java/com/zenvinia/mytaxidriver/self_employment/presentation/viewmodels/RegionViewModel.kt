/*
 * Region screen contract: the view observes a StateFlow of UiState and sends each user intent to
 * one dispatch method.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels

import com.zenvinia.mytaxidriver.self_employment.presentation.contract.RegionContract

import kotlinx.coroutines.flow.StateFlow

interface RegionViewModel {
    val uiStateFlow: StateFlow<RegionContract.UiState>

    fun onEventDispatch(intent: RegionContract.Intent)
}
