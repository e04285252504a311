/*
 * Contract for the personal-info screen: UI intents go in through onEventDispatch, and screen
 * state comes out as a StateFlow.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel

import com.zenvinia.mytaxidriver.profile.presentation.contract.AboutMeContract
import kotlinx.coroutines.flow.StateFlow

interface AboutMeViewModel {
    fun onEventDispatch(intent: AboutMeContract.Intent)

    val uiStateFlow: StateFlow<AboutMeContract.UiState>
}
