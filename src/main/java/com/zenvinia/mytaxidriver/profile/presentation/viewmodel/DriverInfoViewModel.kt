/*
 * Contract for the driver info screen: UI intents go in through onEventDispatch, and state is read
 * from a StateFlow.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel

import com.zenvinia.mytaxidriver.profile.presentation.contract.DriverInfoContract
import kotlinx.coroutines.flow.StateFlow

interface DriverInfoViewModel {
    fun onEventDispatch(intent: DriverInfoContract.Intent)

    val uiStateFlow: StateFlow<DriverInfoContract.UiState>
}
