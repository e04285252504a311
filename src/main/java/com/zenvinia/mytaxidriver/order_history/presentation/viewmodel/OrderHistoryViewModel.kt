/*
 * State contract for the order-history list screen: the UI reads uiStateFlow, and user actions
 * arrive as intents through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.viewmodel

import com.zenvinia.mytaxidriver.order_history.presentation.contract.OrderHistoryContract
import kotlinx.coroutines.flow.StateFlow

interface OrderHistoryViewModel {
    val uiStateFlow: StateFlow<OrderHistoryContract.UiState>

    fun onEventDispatch(intent: OrderHistoryContract.Intent)
}
