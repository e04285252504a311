package com.zenvinia.mytaxidriver.order_accept.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderAcceptedRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderWaveNumberRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.response.JobAcceptResult

/**
 * Every call reports its outcome as ResultData.
 */
interface OrderAcceptRepository {

    suspend fun accept(orderId: Long, orderAcceptedRequest: OrderAcceptedRequest): ResultData<JobAcceptResult>

    /**
     * Unlike accept, skip, miss and pushConfirm take the request first and the order id second.
     */
    suspend fun skip(orderWaveNumberRequest: OrderWaveNumberRequest, orderId: Long): ResultData<Unit>

    suspend fun miss(orderWaveNumberRequest: OrderWaveNumberRequest, orderId: Long): ResultData<Unit>

    /**
     * Fetches the accept result for an order again, used to recover when accept itself fails.
     */
    suspend fun activeOrder(orderId: Long): ResultData<JobAcceptResult>

    suspend fun pushConfirm(orderWaveNumberRequest: OrderWaveNumberRequest, orderId: Long): ResultData<Unit>
}
