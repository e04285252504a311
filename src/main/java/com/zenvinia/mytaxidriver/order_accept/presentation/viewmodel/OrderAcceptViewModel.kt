/*
 * Contract for the order-accept screen's view model: the UI observes uiStateFlow and sends user
 * intents through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.order_accept.presentation.viewmodel

import com.zenvinia.mytaxidriver.order_accept.presentation.contract.OrderAcceptContract
import kotlinx.coroutines.flow.StateFlow

interface OrderAcceptViewModel {
    val uiStateFlow: StateFlow<OrderAcceptContract.UiState>
    fun onEventDispatch(intent: OrderAcceptContract.Intent)
}
