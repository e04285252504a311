/*
 * Retrofit interface that fetches one driver's balance with a single GET request.
 */
package com.zenvinia.mytaxidriver.income.data.remote

import com.zenvinia.mytaxidriver.menu.data.remote.response.BalanceResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface BalanceApi {
    /**
     * The caller supplies the whole Authorization header value and the driver id for the path, and
     * gets back the raw Response, so it must check success and a possibly null body itself.
     */
    @GET("/v1/drivers/{driverId}/balance/")
    suspend fun getBalance(
        @Header("Authorization") header:String,
        @Path("driverId")driverId:Long
    ): Response<BalanceResult>
}
