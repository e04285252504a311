/*
 * Declares the Retrofit endpoints for an offered order: accepting, skipping or missing it,
 * confirming the push, and loading the accepted order. Every call sends the token in the
 * Authorization header. All calls except accept also put the driver id in the path. skip, miss and
 * pushConfirm send only the wave number and expect no body back.
 */
package com.zenvinia.mytaxidriver.order_accept.data.remote.api

import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderAcceptedRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderWaveNumberRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.response.JobAcceptResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OrderApiService {
    /**
     * accept carries the driver id in the OrderAcceptedRequest body instead of the path, and it is
     * the only PUT here.
     */
    @PUT("/v1/orders/{ORDER_ID}/update-status/")
    suspend fun accept(
        @Header("Authorization") token: String,
        @Path("ORDER_ID") orderId: Long,
        @Body orderAcceptedRequest: OrderAcceptedRequest,
    ): Response<JobAcceptResult>

    @POST("/v1/drivers/{driverId}/orders/{ORDER_ID}/skipped/")
    suspend fun skip(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Path("ORDER_ID") orderId: Long,
        @Body orderWaveNumberRequest: OrderWaveNumberRequest,
    ): Response<Unit>

    @POST("/v1/drivers/{driverId}/orders/{ORDER_ID}/missed/")
    suspend fun miss(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Path("ORDER_ID") orderId: Long,
        @Body orderWaveNumberRequest: OrderWaveNumberRequest,
    ): Response<Unit>

    @POST("/v1/drivers/{driverId}/orders/{ORDER_ID}/order-push-confirm/")
    suspend fun pushConfirm(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Path("ORDER_ID") orderId: Long,
        @Body orderWaveNumberRequest: OrderWaveNumberRequest,
    ): Response<Unit>

    /**
     * activeOrder returns the same JobAcceptResult type as accept, using GET with no request body.
     */
    @GET("/v1/drivers/{driverId}/orders/{ORDER_ID}/accepted/")
    suspend fun activeOrder(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Path("ORDER_ID") orderId: Long,
    ): Response<JobAcceptResult>
}
