/*
 * Applies an order-add event to the shared TrackingService maps, keeping only events newer than
 * the stored sequence for that order id, then republishes the order count.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.track.presentation.TrackingService.Companion._orderCount
import com.zenvinia.mytaxidriver.track.presentation.TrackingService.Companion.kazanOrderListMap
import com.zenvinia.mytaxidriver.track.presentation.TrackingService.Companion.sequenceListMap

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.handleOrderExchangeAdd(addOrderEvent: Event.OrderExchangeAdd) {
    val order = addOrderEvent.value
    // Only accept the order if it is newer than the last known sequence number
    val addOrderCondition = sequenceListMap[order.job.orderId]?.let {
        // Strict comparison: with 5 stored, a repeated 5 is dropped and 6 is kept; an id with no
        // stored sequence falls back to true and is accepted.
        order.sequenceNum > it
    } ?: true

    if (addOrderCondition) {
        kazanOrderListMap[order.job.orderId] = order
        sequenceListMap[order.job.orderId] = order.sequenceNum
        _orderCount.value = kazanOrderListMap.size
    }
}
