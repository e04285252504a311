/*
 * Keeps the list of exchange orders shown on this screen. The list is rebuilt from
 * TrackingService.kazanOrderListMap on Init and UpdateKazan, and is also changed by add and remove
 * events from the event bus. All input, whether a UI intent or a bus event, passes through
 * onEventDispatch. Add and remove handlers compare per-order sequence numbers so that an older
 * event cannot undo a newer one. Tariff aliases are swapped for display names from the tariffs
 * cache, which only Init fills, so orders loaded before Init keep their raw alias.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.kazan

import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.receiveEventHandler
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.navigation.KazanNavigation
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.util.getTariffName
import com.zenvinia.mytaxidriver.old.api.json.KazanAddJsonResult
import com.zenvinia.mytaxidriver.old.api.json.KazanAddOrder
import com.zenvinia.mytaxidriver.old.api.json.KazanRemoveJsonResult
import com.zenvinia.mytaxidriver.tariff.data.room.TariffDao
import com.zenvinia.mytaxidriver.track.presentation.TrackingService
import java.util.SortedMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@HiltViewModel
class KazanViewModel @Inject constructor(
    private val tariffDao: TariffDao,
    private val kazanNavigation: KazanNavigation,
) : BaseViewModelImpl<KazanContract.UiState, KazanContract.SideEffect, KazanContract.Intent>(
    initialState = KazanContract.UiState(isLoading = false)
) {

    // Last applied sequence number per order id; older events are ignored
    private val sequenceListMap: MutableMap<Long, Long> = HashMap()
    /**
     * Ordered by order id, highest first, so the published list for ids 5, 12 and 7 reads 12, 7,
     * 5.
     */
    private val kazanOrders: SortedMap<Long, KazanAddOrder> =
        sortedMapOf(compareByDescending { it })
    /**
     * Tariff alias mapped to its display name; a missing alias falls back to the alias itself
     * wherever it is looked up.
     */
    private val tariffs = hashMapOf<String, String>()

    init {
        startEventListening()
    }

    /**
     * Bus events are turned into the same intents the UI sends, so add and remove logic lives only
     * in onEventDispatch.
     */
    private fun startEventListening() {
        (viewModelScope + Dispatchers.IO).receiveEventHandler<Event.OrderExchangeAdd> { data ->
            onEventDispatch(KazanContract.Intent.AddToKazan(data.value))
        }
        (viewModelScope + Dispatchers.IO).receiveEventHandler<Event.OrderExchangeRemove> { data ->
            onEventDispatch(KazanContract.Intent.RemoveFromKazan(data.value))
        }
    }

    override fun onEventDispatch(intent: KazanContract.Intent) {
        when (intent) {
            KazanContract.Intent.Init -> {
                // The cache is filled before the orders are copied, so the copies below can
                // already resolve names.
                tariffDao.getAllTariffs().forEach { tariff ->
                    tariffs[tariff.alias] = tariff.name.getTariffName()
                }
                kazanOrders.clear()
                // Replaces the local orders with the service snapshot but leaves sequenceListMap
                // as is, so later events are still compared against earlier sequence numbers.
                kazanOrders.putAll(TrackingService.kazanOrderListMap.mapValues {
                    it.value.job.copy(
                        tariffAlias = tariffs[it.value.job.tariffAlias] ?: it.value.job.tariffAlias
                    )
                })
                updateState { it.copy(orders = kazanOrders.values.toList()) }
            }

            KazanContract.Intent.UpdateKazan -> {
                viewModelScope.launch {
                    updateState { it.copy(isLoading = true) }
                    kazanOrders.clear()
                    kazanOrders.putAll(TrackingService.kazanOrderListMap.mapValues {
                        it.value.job.copy(
                            tariffAlias = tariffs[it.value.job.tariffAlias]
                                ?: it.value.job.tariffAlias
                        )
                    })
                    // Keeps the loading flag on for at least half a second; the refreshed orders
                    // are published only together with clearing it.
                    delay(500)
                    updateState { it.copy(isLoading = false, orders = kazanOrders.values.toList()) }
                }
            }

            KazanContract.Intent.Back -> {
                updateState { it.copy(selectedOrder = null) }
            }

            is KazanContract.Intent.ShowOrderDetails -> {
                updateState { it.copy(selectedOrder = intent.kazanAddOrder) }
            }

            is KazanContract.Intent.AddToKazan -> handleAddToKazan(intent.kazanAddJsonResult)

            is KazanContract.Intent.RemoveFromKazan -> {
                handleNotActualKazanOrder(intent.kazanRemoveJsonResult)
            }

            KazanContract.Intent.RemoveCurrentOrderFromKazan -> {
                if (uiStateFlow.value.selectedOrder != null) {
                    // Removes the order only from this screen's map; the service map is untouched,
                    // so a later Init or UpdateKazan can bring it back.
                    kazanOrders.remove(uiStateFlow.value.selectedOrder?.orderId)
                    updateState { it.copy(orders = kazanOrders.values.toList(), selectedOrder = null) }
                }
            }

            is KazanContract.Intent.SaveScrollState -> {
                updateState {
                    it.copy(
                        firstVisibleItemIndex = intent.firstVisibleItemIndex,
                        firstVisibleItemScrollOffset = intent.firstVisibleItemScrollOffset
                    )
                }
            }

            KazanContract.Intent.NavigateToMain -> {
                viewModelScope.launch { kazanNavigation.openMainScreen() }
            }

            KazanContract.Intent.NavigateToArrivingFragment -> {
                viewModelScope.launch { kazanNavigation.openArrivingScreen() }
            }

            KazanContract.Intent.ShowArrivingActivity -> {
                emitSideEffect(KazanContract.SideEffect.ShowArrivingActivity)
            }

            KazanContract.Intent.OnStopOrDispose -> {

            }
        }
    }

    /**
     * An add is applied when the order has no recorded sequence or the incoming one is equal or
     * higher. With stored 4, an incoming 3 is ignored while 4 or 5 replaces the order. The list is
     * published either way.
     */
    private fun handleAddToKazan(kazanOrder: KazanAddJsonResult) {
        val sequenceNum = sequenceListMap[kazanOrder.job.orderId]
        if (sequenceNum == null || sequenceNum <= kazanOrder.sequenceNum) {
            val tariffName = tariffs[kazanOrder.job.tariffAlias] ?: kazanOrder.job.tariffAlias
            kazanOrders[kazanOrder.job.orderId] =
                kazanOrder.job.copy(tariffAlias = tariffName)
            sequenceListMap[kazanOrder.job.orderId] = kazanOrder.sequenceNum
        }
        updateState { it.copy(orders = kazanOrders.values.toList()) }
    }

    /**
     * A removal also records its sequence number. After a removal with 6, an add with 5 for the
     * same order is ignored, but an add with 6 is applied. If the removed order is the one being
     * shown, the detail selection is cleared as well.
     */
    private fun handleNotActualKazanOrder(kazanNotActualOrder: KazanRemoveJsonResult) {
        val sequenceNum = sequenceListMap[kazanNotActualOrder.orderId]
        if (sequenceNum == null || sequenceNum <= kazanNotActualOrder.sequenceNum) {
            sequenceListMap[kazanNotActualOrder.orderId] = kazanNotActualOrder.sequenceNum
            kazanOrders.remove(kazanNotActualOrder.orderId)
            val selectedOrder = uiStateFlow.value.selectedOrder
            if (selectedOrder != null && kazanNotActualOrder.orderId == selectedOrder.orderId) {
                updateState { it.copy(selectedOrder = null) }
            }
        }
        updateState { it.copy(orders = kazanOrders.values.toList()) }
    }
}
