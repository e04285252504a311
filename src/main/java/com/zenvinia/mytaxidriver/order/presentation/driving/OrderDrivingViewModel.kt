/*
 * Exposes driving-screen state as a StateFlow and takes Intents through one dispatch method.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

import kotlinx.coroutines.flow.StateFlow

interface OrderDrivingViewModel {
    val uiStateFlow: StateFlow<OrderDrivingContract.UiState>

    fun onEventDispatch(intent: OrderDrivingContract.Intent)
}
