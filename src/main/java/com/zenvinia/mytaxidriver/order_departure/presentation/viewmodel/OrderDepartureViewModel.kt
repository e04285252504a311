/*
 * Declares an order-departure view model: a StateFlow that always holds a current UI state, plus
 * one method receiving intents.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.viewmodel

import com.zenvinia.mytaxidriver.order_departure.presentation.contract.OrderDepartureContract

import kotlinx.coroutines.flow.StateFlow

interface OrderDepartureViewModel {
    val uiStateFlow: StateFlow<OrderDepartureContract.UiState>
    fun onEventDispatch(intent: OrderDepartureContract.Intent)
}
