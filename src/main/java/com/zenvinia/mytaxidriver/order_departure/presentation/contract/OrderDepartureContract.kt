/*
 * Defines the data a screen and its logic pass between them: one immutable state snapshot plus a
 * closed set of user intents. The state is a single data class, and the intents form a sealed
 * hierarchy that a handler can match exhaustively.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.contract

import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.model.Client
import com.zenvinia.mytaxidriver.old.model.DeclineCause
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder
import com.zenvinia.mytaxidriver.order.presentation.Notification
import com.zenvinia.mytaxidriver.order.presentation.dialog.ShowDialog

class OrderDepartureContract {

    /**
     * Every field has a default (null, or false for hasConditioner), so UiState() is a valid empty
     * state. The generated copy can then change only the fields a given update touches.
     */
    data class UiState(
        val order: Order? = null,
        var tariffOrder: TariffOrder? = null,
        val onDepartureDeclineCauses: List<DeclineCause>? = null,
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val errorTime: Long? = null,
        val error: String? = null,
        val waitingTime: Long? = null,
        val currentLocation: TrackLocation? = null,
        val clientLocation: TrackLocation? = null,
        val hasConditioner: Boolean = false,
        val routePoints: RoutePoints? = null,
        val client: Client? = null,
        val decreaseEnergy: Long? = null,
        val carAliasName: String? = null,
        val notificationType: Notification? = null,
        val dialogType: ShowDialog? = null,
    )

    /**
     * Because the interface is sealed, a when over Intent needs no else branch. CanceledOrder is
     * the only intent carrying a value; the others are singletons.
     */
    sealed interface Intent {
        data object GetOrder : Intent
        data object InitAndShowWaiting : Intent
        data object OpenMapNavigator : Intent
        data object ShowCancelCauses : Intent
        data class CanceledOrder(val selectedId: Int) : Intent
        data object ClientOnBoard : Intent
    }

}
