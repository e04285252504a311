/*
 * Retrofit declaration of the call that fetches a driver's geozone as GeoJSON.
 */
package com.zenvinia.mytaxidriver.track.data.remote

import com.zenvinia.mytaxidriver.presentation.geozone.GeoJsonResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface GeoZoneApi {
    /**
     * Returning Response means HTTP error statuses arrive as values, and only transport failures
     * throw.
     */
    @GET("/v1/drivers/{driverId}/geozone/")
    suspend fun getGeoJsonAsync(
        @Header("Authorization") authToken: String,
        @Path("driverId") driverId: Long
    ): Response<GeoJsonResponse>
}
