/*
 * Defines the messages for the order-accept screen: Intent lists the actions a view can send, and
 * UiState holds what the screen shows as one snapshot. Intents with no data are singleton objects,
 * while GetNewOrder and MissOrder carry their argument.
 */
package com.zenvinia.mytaxidriver.order_accept.presentation.contract

import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_accept.UpdateJobStatusEnum

object OrderAcceptContract {
    sealed interface Intent {
        data object InitOrder : Intent

        class GetNewOrder(val orderId: Long) : Intent

        class MissOrder(val isSkipped: Boolean) : Intent

        data object CountDown : Intent

        data object Accept : Intent

        data object PushConfirm : Intent

        data object ClearError : Intent
    }

    /**
     * isLoading and isDismiss are nullable, so each has three states and null stays distinct from
     * false; countDown is the only var, so it can be changed on an existing state without copy,
     * starting at 45.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val isProcessing: Boolean = false,
        val isOrderVisible: Boolean = false,
        val isDismiss: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val order: Order? = null,
        var countDown: Int = 45,
        val currentLocation: TrackLocation? = null,
        val acceptResponse: UpdateJobStatusEnum? = null,
        val orderStatusResponse: OrderStatusResponse? = null,
        val jobStatusResponse: JobStatusResponse? = null,
    )
}
