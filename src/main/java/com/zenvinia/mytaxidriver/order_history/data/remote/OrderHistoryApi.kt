/*
 * Retrofit endpoints for a driver's order history: a paged list filtered by status, and one
 * order's details. Each takes the Authorization header value from the caller and returns the raw
 * Response.
 */
package com.zenvinia.mytaxidriver.order_history.data.remote

import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistory
import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistoryDetails
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderHistoryApi {

    @GET("/v1/drivers/{driverId}/orders-history/")
    suspend fun getOrderHistories(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
        @Query("page") page: Int,
        @Query("status") status: String,
    ): Response<OrderHistory>

    /**
     * Details use the v3 path with snake_case placeholders, unlike the v1 list path.
     */
    @GET("/v3/drivers/{driver_id}/orders/{order_id}/")
    suspend fun getOrderHistoryDetails(
        @Header("Authorization") header: String,
        @Path("driver_id") driverId: Long,
        @Path("order_id") orderId: Long,
    ): Response<OrderHistoryDetails>
}
