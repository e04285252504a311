/*
 * Declares the messages for the order-arriving screen. Intent values name the actions the screen
 * can request, such as estimating arrival time, sending a delay reason, cancelling or marking
 * arrival. UiState is a snapshot of everything the screen renders.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.contract

import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.model.Client
import com.zenvinia.mytaxidriver.old.model.DeclineCause
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.presentation.Notification
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonItem

/**
 * Only groups the nested Intent and UiState types and holds no state of its own.
 */
class OrderArrivedContract {
    /**
     * Being sealed, a when over Intent can be exhaustive without an else branch.
     */
    sealed interface Intent {
        data object ArrivingInit : Intent
        data class GetETA(
            val toLocation: TrackLocation,
        ) : Intent

        data object SaveActiveOrderDetail : Intent
        data object GetReasonDelay : Intent
        data class SendReason(
            val reason: String,
        ) : Intent

        data object ShowCancelCauses : Intent
        data object Arrived : Intent
        data object GetOrder : Intent
        data object OpenMapNavigator : Intent

        data class CanceledOrder(
            val selectedId: Int,
        ) : Intent
    }

    /**
     * Every field has a default, so UiState() is a valid starting state. orderPrice is a var, so
     * it can change on an existing instance as well as through copy.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val order: Order? = null,
        val timer: Long? = null,
        var orderPrice: OrderPrice = OrderPrice(),
        val onArrivingDeclineCauses: List<DeclineCause>? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val errorTime: Long? = null,
        val currentLocation: TrackLocation? = null,
        val clientLocation: TrackLocation? = null,
        val hasConditioner: Boolean = false,
        val client: Client? = null,
        val decreaseEnergy: Long? = null,
        val carAliasName: String? = null,
        val notificationType: Notification? = null,
        val isSendReasonDelay: Boolean = false,
        val reasonDelayItems: List<ReasonItem>? = null,
    )
}
