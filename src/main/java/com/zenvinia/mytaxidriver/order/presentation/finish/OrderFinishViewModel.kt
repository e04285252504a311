/*
 * The screen needs two things from its view model: a StateFlow of UiState to draw, and
 * onEventDispatch to receive intents.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

import kotlinx.coroutines.flow.StateFlow

interface OrderFinishViewModel {
    val uiStateFlow: StateFlow<OrderFinishContract.UiState>
    fun onEventDispatch(intent: OrderFinishContract.Intent)
}
