/*
 * Retrofit declaration of the authenticated GET that loads one driver's support contact, returning
 * the raw HTTP response so callers can inspect its status.
 */
package com.zenvinia.mytaxidriver.support.data.remote

import com.zenvinia.mytaxidriver.old.data.model.network.supportContact.SupportContactResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SupportApi {
    /**
     * The driverId argument fills the {driverId} path segment.
     */
    @GET("/v1/drivers/{driverId}/support-contact/")
    suspend fun supportContactAsync(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
    ): Response<SupportContactResponse>
}
