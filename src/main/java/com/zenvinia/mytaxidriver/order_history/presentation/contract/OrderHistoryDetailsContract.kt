/*
 * Same shape as the history contract but for a single order: the state holds the loaded details,
 * null until set, and the intents either go back or fetch by order id.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.contract

import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistoryDetails

class OrderHistoryDetailsContract {

    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val orderHistoryDetails: OrderHistoryDetails? = null,
    )

    sealed interface Intent {
        data object BackOrderDetails : Intent
        class Fetch(val orderId: Long) : Intent
    }
}
