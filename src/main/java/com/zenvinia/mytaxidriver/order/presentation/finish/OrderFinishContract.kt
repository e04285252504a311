/*
 * Holds the finish screen's state and its closed set of user and system intents; ObserveErrors
 * reads the error, message and messageRes fields of this state.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderFinishResponse

class OrderFinishContract {
    /**
     * Every field has a default, so an empty UiState() is a valid start with no loading flag, no
     * alert text and zero order ids.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val finishResponse: OrderFinishResponse? = null,
        val orderType: Int = 0,
        val orderId: Long = 0,
        val currentLocation: TrackLocation? = null
    )

    sealed interface Intent {
        data object Busy : Intent
        data object BusyButtonClicked : Intent
        /**
         * Finish and Rate are plain classes, so two instances compare by identity, unlike the data
         * objects and data classes here.
         */
        class Finish(val orderPrice: OrderPrice) : Intent
        data object GetOrderPrice : Intent
        class Rate(val rate: Int, val comment: String, val isFree: Boolean) : Intent
        data class ReadyButtonClicked(val isFree: Boolean) : Intent
    }
}
