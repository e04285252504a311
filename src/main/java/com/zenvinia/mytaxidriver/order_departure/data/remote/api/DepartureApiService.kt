/*
 * Retrofit endpoint that marks the active order's client as on board by sending a PUT to the
 * order's update-status path.
 */
package com.zenvinia.mytaxidriver.order_departure.data.remote.api

import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order_departure.data.remote.request.OrderClientOnBoardRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface DepartureApiService {
    /**
     * orderId fills the {ACTIVE_ORDER_ID} segment, and the caller passes the whole Authorization
     * value. HTTP error codes come back inside Response rather than being thrown.
     */
    @PUT("/v1/orders/{ACTIVE_ORDER_ID}/update-status/")
    suspend fun clientOnBoardAsync(
        @Header("Authorization") header: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body orderArrivedRequest: OrderClientOnBoardRequest
    ): Response<OrderStatusResponse>
}
