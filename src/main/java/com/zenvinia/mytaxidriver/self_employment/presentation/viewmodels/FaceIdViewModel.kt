/*
 * Face ID screen contract: the view collects UiState from a StateFlow and forwards every user
 * intent to onEventDispatch.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels

import com.zenvinia.mytaxidriver.self_employment.presentation.contract.FaceIdContract

import kotlinx.coroutines.flow.StateFlow

interface FaceIdViewModel {
    val uiStateFlow: StateFlow<FaceIdContract.UiState>

    fun onEventDispatch(intent: FaceIdContract.Intent)
}
