/*
 * Declares two Retrofit GET endpoints for one driver, each taking the full Authorization header
 * value and the numeric id as a path segment. Returning Response lets callers check the HTTP
 * status and body themselves instead of catching non-2xx replies as exceptions.
 */
package com.zenvinia.mytaxidriver.menu.data.remote

import com.zenvinia.mytaxidriver.menu.data.remote.response.BalanceResult
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface DriverApi {
    @GET("/v2/drivers/{driver_id}/main-profile")
    suspend fun getDriverInfo(
        @Header("Authorization") header: String,
        @Path("driver_id") driverId: Long,
    ): Response<MainProfileResponse>

    @GET("/v1/drivers/{driverId}/balance/")
    suspend fun getBalance(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
    ): Response<BalanceResult>
}
