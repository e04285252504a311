/*
 * Contract for the taxi park screen: intents go in through onEventDispatch, and the UI observes
 * state through uiStateFlow.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel

import com.zenvinia.mytaxidriver.profile.presentation.contract.AboutTaxiParkContract
import kotlinx.coroutines.flow.StateFlow

interface AboutTaxiParkViewModel {
    fun onEventDispatch(intent: AboutTaxiParkContract.Intent)

    val uiStateFlow: StateFlow<AboutTaxiParkContract.UiState>
}
