/*
 * A standalone Retrofit definition of the driver ETA request, with the same path, header and
 * query-map shape as getETAAsync in ArrivedApiService.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.remote.api

import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ETAApi {
    @GET("/v1/drivers/{driverId}/eta/")
    suspend fun getETA(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @QueryMap params: Map<String, Double>,
    ): Response<ETAResponse>
}
