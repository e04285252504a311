/*
 * Declares the remote operations used while a driver is arriving at an order: an ETA query, a
 * cancellation and an arrival report.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderCancelRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.OrderArrivedRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface OrderArrivingRepository {

    /**
     * Takes a String-to-Double map instead of a typed request, and returns a Flow of results.
     */
    fun getEta(map: HashMap<String, Double>): Flow<ResultData<ETAResponse>>

    /**
     * Returns a Flow, which the cancelCatch extension can feed with a failure as a result.
     */
    fun cancel(orderCancelRequest: OrderCancelRequest): Flow<ResultData<OrderStatusResponse>>

    /**
     * Unlike the other two methods, this one suspends and returns a single result rather than a
     * Flow.
     */
    suspend fun arrived(orderArrivedRequest: OrderArrivedRequest): ResultData<OrderStatusResponse>
}
