/*
 * Retrofit endpoints for delay reasons: fetch the list of reasons a driver may choose from, then
 * post the chosen one.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.remote.api

import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.ReasonDelayRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonDelayListResponse
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonDelayResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ReasonDelayApi {
    /**
     * Besides the reasons, the list response carries a count and a limitExceeded flag.
     */
    @GET("/v1/drivers/{driverId}/delay-reasons/")
    suspend fun getDelayReasonList(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Response<ReasonDelayListResponse>

    /**
     * Both calls put the driver id in the path; the order id travels in the request body.
     */
    @POST("/v1/drivers/{driverId}/delay-request/")
    suspend fun sendReasonDelay(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Body reasonDelayRequest: ReasonDelayRequest,
    ): Response<ReasonDelayResponse>
}
