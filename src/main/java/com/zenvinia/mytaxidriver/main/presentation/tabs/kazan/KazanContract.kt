/*
 * Declares the contract of an order list screen: an immutable UiState snapshot, one-off SideEffect
 * values and the Intent inputs sent to it. Orders are KazanAddOrder values, and the list's scroll
 * position is held as a first visible item index plus an offset within that item.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.kazan

import com.zenvinia.mytaxidriver.old.api.json.KazanAddJsonResult
import com.zenvinia.mytaxidriver.old.api.json.KazanAddOrder
import com.zenvinia.mytaxidriver.old.api.json.KazanRemoveJsonResult

class KazanContract {
    /**
     * All defaults describe an idle, empty list with nothing selected and scrolled to the top.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val orders: List<KazanAddOrder> = emptyList(),
        val selectedOrder: KazanAddOrder? = null,
        val firstVisibleItemIndex: Int = 0,
        val firstVisibleItemScrollOffset: Int = 0,
    )

    sealed interface SideEffect {
        data object ShowArrivingActivity : SideEffect
    }

    sealed interface Intent {
        data object Init : Intent
        data class SaveScrollState(
            val firstVisibleItemIndex: Int = 0,
            val firstVisibleItemScrollOffset: Int = 0,
        ) : Intent

        data object UpdateKazan : Intent
        /**
         * Unlike RemoveCurrentOrderFromKazan, this and RemoveFromKazan carry a parsed JSON result
         * as their payload.
         */
        data class AddToKazan(val kazanAddJsonResult: KazanAddJsonResult) : Intent
        data class RemoveFromKazan(val kazanRemoveJsonResult: KazanRemoveJsonResult) : Intent
        data object RemoveCurrentOrderFromKazan : Intent
        data object Back : Intent
        data class ShowOrderDetails(val kazanAddOrder: KazanAddOrder) : Intent
        data object NavigateToArrivingFragment : Intent
        data object NavigateToMain : Intent
        data object ShowArrivingActivity : Intent
        data object OnStopOrDispose : Intent
    }
}
