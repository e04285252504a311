/*
 * Declares a suspending save of active-order details whose outcome is a ResultData with no
 * payload.
 */
package com.zenvinia.mytaxidriver.order.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderRequest

interface ActiveOrderRepository {
    suspend fun saveActiveOrderDetails(activeOrderRequest: ActiveOrderRequest): ResultData<Unit>
}
