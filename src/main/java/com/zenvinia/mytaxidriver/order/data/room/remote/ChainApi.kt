/*
 * Declares the Retrofit calls for chain orders: one reads a driver's chain acceptance state and
 * one updates a chain order's status. Both take the Authorization header value from the caller and
 * return a Retrofit Response, so an HTTP error status comes back as an unsuccessful response
 * instead of an exception.
 */
package com.zenvinia.mytaxidriver.order.data.room.remote

import com.zenvinia.mytaxidriver.old.data.model.network.chainOrder.ChainAcceptanceResponse
import com.zenvinia.mytaxidriver.old.data.model.network.chainOrder.ChainOrderRequest
import com.zenvinia.mytaxidriver.old.data.model.network.chainOrder.ChainOrderResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface ChainApi {

    @GET("/v1/drivers/{driverId}/chain_acceptance/")
    suspend fun chainAcceptance(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long
    ): Response<ChainAcceptanceResponse>

    @PUT("/v1/drivers/{driverId}/chain-order-status/")
    suspend fun chainOrderStatus(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
        @Body chainOrderRequest: ChainOrderRequest
    ): Response<ChainOrderResponse>
}
