/*
 * Declares the Retrofit calls that finish an order and rate its client. finish and finishPromo
 * send different body types to the same update-status endpoint, so the caller picks the variant by
 * the request it builds.
 */
package com.zenvinia.mytaxidriver.order.data.room.remote

import com.zenvinia.mytaxidriver.old.data.model.network.clientRating.ClientRatingRequest
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishRequest
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishedPromoRequest
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderFinishResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OrderApi {

    @PUT("/v1/orders/{ACTIVE_ORDER_ID}/update-status/")
    suspend fun finish(
        @Header("Authorization") header: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body orderFinishedRequest: OrderFinishRequest
    ): Response<OrderFinishResponse>

    @PUT("/v1/orders/{ACTIVE_ORDER_ID}/update-status/")
    suspend fun finishPromo(
        @Header("Authorization") header: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body orderFinishedRequest: OrderFinishedPromoRequest
    ): Response<OrderFinishResponse>

    /**
     * Response<Unit> means only the status and headers matter to the caller, and no response body
     * is mapped.
     */
    @POST("/v1/drivers/{driverId}/orders/{orderId}/client-rating/")
    suspend fun rate(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
        @Path("orderId") orderId: Long,
        @Body clientRatingRequest: ClientRatingRequest
    ): Response<Unit>

}
