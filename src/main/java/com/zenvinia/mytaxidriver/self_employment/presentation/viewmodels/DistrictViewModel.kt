/*
 * District screen contract: the UI reads the current state from a StateFlow and reports each user
 * intent through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels

import com.zenvinia.mytaxidriver.self_employment.presentation.contract.DistrictContract

import kotlinx.coroutines.flow.StateFlow

interface DistrictViewModel {
    val uiStateFlow: StateFlow<DistrictContract.UiState>

    fun onEventDispatch(intent: DistrictContract.Intent)
}
