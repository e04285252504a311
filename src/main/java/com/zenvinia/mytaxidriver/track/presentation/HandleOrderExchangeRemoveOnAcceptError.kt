/*
 * Drops an order after a failed accept by deleting both its entry and its stored sequence, with no
 * sequence check, then republishes the count.
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.track.presentation.TrackingService.Companion._orderCount
import com.zenvinia.mytaxidriver.track.presentation.TrackingService.Companion.kazanOrderListMap
import com.zenvinia.mytaxidriver.track.presentation.TrackingService.Companion.sequenceListMap

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.handleOrderExchangeRemoveOnAcceptError(removeOrderEvent: Event.OrderExchangeRemoveOnAcceptError) {
    kazanOrderListMap.remove(removeOrderEvent.value)
    // Clearing the sequence means the next add for this id is accepted whatever its number.
    sequenceListMap.remove(removeOrderEvent.value)
    _orderCount.value = kazanOrderListMap.size
}
