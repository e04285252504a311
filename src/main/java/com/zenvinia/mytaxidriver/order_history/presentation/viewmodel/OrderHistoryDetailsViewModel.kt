/*
 * State contract for the order-details screen: the UI reads uiStateFlow and sends every user
 * action as an intent through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.viewmodel

import com.zenvinia.mytaxidriver.order_history.presentation.contract.OrderHistoryDetailsContract
import kotlinx.coroutines.flow.StateFlow

interface OrderHistoryDetailsViewModel {
    val uiStateFlow: StateFlow<OrderHistoryDetailsContract.UiState>

    fun onEventDispatch(intent: OrderHistoryDetailsContract.Intent)
}
