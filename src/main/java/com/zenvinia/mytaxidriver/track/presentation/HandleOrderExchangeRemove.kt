/*
 * Applies an order-remove event to the same shared maps, skipping any removal older than the
 * stored sequence for that id.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.track.presentation.TrackingService.Companion._orderCount
import com.zenvinia.mytaxidriver.track.presentation.TrackingService.Companion.kazanOrderListMap
import com.zenvinia.mytaxidriver.track.presentation.TrackingService.Companion.sequenceListMap

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.handleOrderExchangeRemove(removeOrderEvent: Event.OrderExchangeRemove) {
    val orderId = removeOrderEvent.value.orderId
    // Skip removals that are older than the last known sequence number
    val removeOrderCondition = sequenceListMap[orderId]?.let {
        // With >=, a removal carrying the add's own number wins: after add 7, remove 7 deletes the
        // order.
        removeOrderEvent.value.sequenceNum >= it
    } ?: true

    if (removeOrderCondition) {
        kazanOrderListMap.remove(orderId)
        // The sequence is kept after the order is gone, so a late add numbered 7 or lower is then
        // rejected by the add handler.
        sequenceListMap[orderId] = removeOrderEvent.value.sequenceNum
        _orderCount.value = kazanOrderListMap.size
    }
}
