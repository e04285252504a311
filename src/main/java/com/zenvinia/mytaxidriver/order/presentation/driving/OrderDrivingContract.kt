/*
 * Holds the contract between the order-driving screen and its view model: the closed set of
 * intents the screen dispatches and the single immutable state it renders.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.model.Client
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.presentation.Notification
import com.zenvinia.mytaxidriver.order.presentation.dialog.ShowDialog

class OrderDrivingContract {

    /**
     * Sealed, so a when over intents can be exhaustive; every case is a singleton object except
     * ChainStatus, which carries a Boolean.
     */
    sealed interface Intent {
        data object GetOrderPrice : Intent
        data object GoFinish : Intent
        data object OpenMapNavigator : Intent
        data object ResetWaiting : Intent
        data object StartWaiting : Intent
        data object StopWaiting : Intent

        data class ChainStatus(val status: Boolean) : Intent
    }

    /**
     * Every field has a default, so UiState() is a valid starting state; as a data class it can be
     * changed field by field through copy(), and a StateFlow skips emitting a state equal to its
     * current one.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val orderPrice: OrderPrice? = null,
        val waitingTime: Long? = null,
        val order: Order? = null,
        val isFreeConditionalTime: Boolean = false,
        val isEnableWaitingButton: Boolean = false,
        val currentLocation: TrackLocation? = null,
        val clientLocation: TrackLocation? = null,
        val hasConditioner: Boolean = false,
        val routePoints: RoutePoints? = null,
        val isSwitchedChainOrder: Boolean? = null,
        val client: Client? = null,
        val decreaseEnergy: Long? = null,
        val carAliasName: String? = null,
        val notificationType: Notification? = null,
        val dialogType: ShowDialog? = null,
    )
}
