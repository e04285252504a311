/*
 * Declares driver tariff endpoints for Retrofit: the GET reads a driver's tariff list and the POST
 * sends a SaveTariffRequest, both at one path keyed by driverId, with the Authorization value
 * supplied on every call.
 */
package com.zenvinia.mytaxidriver.tariff.data.remote

import com.zenvinia.mytaxidriver.tariff.data.remote.request.SaveTariffRequest
import com.zenvinia.mytaxidriver.tariff.data.remote.response.SaveTariffResponse
import com.zenvinia.mytaxidriver.tariff.data.remote.response.TariffListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TariffApi {
    @GET("/v1/drivers/{driverId}/tariffs/")
    suspend fun fetch(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long
    ): Response<TariffListResponse>

    /**
     * Because the result is wrapped in Response, HTTP error codes come back for the caller to
     * check instead of being thrown.
     */
    @POST("/v1/drivers/{driverId}/tariffs/")
    suspend fun save(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
        @Body request: SaveTariffRequest
    ): Response<SaveTariffResponse>
}
