/*
 * Domain contract for order history data: a nullable page of orders filtered by status, and
 * non-null details for one order id.
 */
package com.zenvinia.mytaxidriver.order_history.domain.repository

import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistory
import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistoryDetails

interface OrderHistoryRepository {

    suspend fun getOrderHistory(
        page: Int,
        status: String,
    ): OrderHistory?

    suspend fun getOrderHistoryDetails(
        orderId: Long
    ): OrderHistoryDetails
}
