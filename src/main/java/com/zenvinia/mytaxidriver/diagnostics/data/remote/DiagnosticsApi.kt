/*
 * Declares the Retrofit call for one driver's status; the leading slash makes the path resolve
 * from the base URL's host root.
 */
package com.zenvinia.mytaxidriver.diagnostics.data.remote

import com.zenvinia.mytaxidriver.diagnostics.domain.model.DiagnosticResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface DiagnosticsApi {
    @GET("/v1/drivers/{driverId}/status/")
    suspend fun checkStatus(
        @Header("Authorization") header: String,
        @Path("driverId") driverId:Long
    ): Response<DiagnosticResponse>
}
