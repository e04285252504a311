/*
 * Contract for the car screen: UI intents go in through onEventDispatch, and screen state comes
 * out as a StateFlow.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel

import com.zenvinia.mytaxidriver.profile.presentation.contract.AboutCarContract
import kotlinx.coroutines.flow.StateFlow

interface AboutCarViewModel {
    fun onEventDispatch(intent: AboutCarContract.Intent)

    val uiStateFlow: StateFlow<AboutCarContract.UiState>
}
