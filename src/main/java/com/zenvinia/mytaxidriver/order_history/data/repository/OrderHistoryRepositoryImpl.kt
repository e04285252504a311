/*
 * Fetches pages of the driver's order history and the details of one order. The token and driver
 * id are read from CommonPrefModel on each call. The calls run in the caller's coroutine context,
 * with no dispatcher switch here.
 */
package com.zenvinia.mytaxidriver.order_history.data.repository

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistory
import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistoryDetails
import com.zenvinia.mytaxidriver.order_history.data.remote.OrderHistoryApi
import com.zenvinia.mytaxidriver.order_history.domain.repository.OrderHistoryRepository
import javax.inject.Inject

/**
 * A failed reply gives no page (paging stops) or empty details; thrown errors reach the callers.
 */
class OrderHistoryRepositoryImpl @Inject constructor(
    private val orderHistoryApi: OrderHistoryApi
) : OrderHistoryRepository {

    /**
     * page and status go straight to the API, and the body of the reply is returned as is.
     */
    override suspend fun getOrderHistory(page: Int, status: String): OrderHistory? =
        orderHistoryApi.getOrderHistories(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, page, status
        ).body()

    /**
     * A missing body becomes OrderHistoryDetails() with its defaults, so callers never get null
     * from this method.
     */
    override suspend fun getOrderHistoryDetails(orderId: Long): OrderHistoryDetails =
        orderHistoryApi.getOrderHistoryDetails(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, orderId
        ).body() ?: OrderHistoryDetails()
}
