/*
 * Retrofit definition of two authenticated GET calls for one driver, a legal-status check and a
 * rank lookup, each returning the raw Response.
 */
package com.zenvinia.mytaxidriver.main.data.remote

import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.Rank
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface MainApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative rank path below.
     */
    @GET("/v1/drivers/{driver_id}/legal-status")
    suspend fun checkLegalStatus(
        @Header("Authorization") header: String,
        @Path("driver_id") driverId: Long,
        @Query("check_from_provider") checkFromProvider: Boolean
    ): Response<LegalStatusResponse>

    @GET("v1/drivers/{driver_id}/rank/")
    suspend fun getDriverRank(
        @Header("Authorization") header: String,
        @Path("driver_id") driverId: Long,
    ): Response<Rank>
}
