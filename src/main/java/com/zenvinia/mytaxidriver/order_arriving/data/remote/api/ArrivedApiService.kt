/*
 * Retrofit endpoints used while a driver heads to a pickup: order status updates, an ETA lookup
 * and saving active-order details. Every call is a suspend function that returns Retrofit's
 * Response wrapper, so callers check isSuccessful rather than catching HTTP errors. The
 * Authorization value is sent exactly as the caller passes it.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.remote.api

import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderRequest
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderCancelRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.OrderArrivedRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ArrivedApiService {
    @PUT("/v1/orders/{ACTIVE_ORDER_ID}/update-status/")
    suspend fun arrivedOrderAsync(
        @Header("Authorization") token: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body orderArrivedRequest: OrderArrivedRequest,
    ): Response<OrderStatusResponse>

    /**
     * Uses the same endpoint as the arrived call; only the request body type differs.
     */
    @PUT("/v1/orders/{ACTIVE_ORDER_ID}/update-status/")
    suspend fun cancelOrderAsync(
        @Header("Authorization") token: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body orderCancelRequest: OrderCancelRequest,
    ): Response<OrderStatusResponse>

    /**
     * Each map entry becomes one query parameter, with its Double value turned into text.
     */
    @GET("/v1/drivers/{driverId}/eta/")
    suspend fun getETAAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @QueryMap params: Map<String, Double>,
    ): Response<ETAResponse>

    @POST("/v1/orders/save-details/")
    suspend fun saveActiveOrderDetailsAsync(
        @Header("Authorization") token: String,
        @Body activeOrderRequest: ActiveOrderRequest,
    ): Response<Unit>
}
