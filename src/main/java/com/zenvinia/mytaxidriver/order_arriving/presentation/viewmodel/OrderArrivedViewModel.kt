/*
 * Contract for the arrived screen's view model, which exposes UI state through uiStateFlow and
 * takes intents through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel

import com.zenvinia.mytaxidriver.order_arriving.presentation.contract.OrderArrivedContract
import kotlinx.coroutines.flow.StateFlow

interface OrderArrivedViewModel {
    val uiStateFlow: StateFlow<OrderArrivedContract.UiState>
    fun onEventDispatch(intent: OrderArrivedContract.Intent)
}
