/*
 * Pairs the order history screen's state snapshot, whose fields stay null until set, with the
 * intents it accepts: going back, fetching by status and opening one order's details.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.contract

import androidx.paging.PagingData
import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistoryItem
import kotlinx.coroutines.flow.Flow

class OrderHistoryContract {

    /**
     * Data-class equality compares the paging flow by reference, so a new flow counts as a changed
     * state.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val orderHistories: Flow<PagingData<OrderHistoryItem>>? = null
    )

    sealed interface Intent {
        data object Back : Intent
        class Fetch(val status: String) : Intent
        class OrderHistoryDetails(val orderId: Long) : Intent
    }
}
