/*
 * Village screen contract: the UI observes UiState through a StateFlow and reports each user
 * intent through one dispatch method.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels

import com.zenvinia.mytaxidriver.self_employment.presentation.contract.VillageContract

import kotlinx.coroutines.flow.StateFlow

interface VillageViewModel {
    val uiStateFlow: StateFlow<VillageContract.UiState>

    fun onEventDispatch(intent: VillageContract.Intent)
}
