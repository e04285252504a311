/*
 * Domain-side contract that takes the client-on-board request and returns the status response
 * wrapped in ResultData, so callers never see Retrofit types.
 */
package com.zenvinia.mytaxidriver.order_departure.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order_departure.data.remote.request.OrderClientOnBoardRequest

interface OrderDepartureRepository {
    suspend fun clientOnBoard(orderClientOnBoardRequest: OrderClientOnBoardRequest): ResultData<OrderStatusResponse>
}
