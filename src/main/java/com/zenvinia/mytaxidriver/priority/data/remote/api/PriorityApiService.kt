/*
 * Declares nine GET endpoints for Retrofit, each taking a driver id in the path and an
 * Authorization header value that the caller builds. Every method is a suspend function returning
 * Retrofit's Response wrapper. A non-2xx status therefore comes back as an unsuccessful response
 * rather than an exception, so callers must check isSuccessful and a possibly null body. Network
 * failures still throw. The interface holds no state, and the calls do not depend on each other,
 * so they may be made in any order.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.api

import com.zenvinia.mytaxidriver.priority.data.remote.response.BrandingPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.CarYearPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.EnergyPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelInfoResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.LicencePriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.PriorityStatusResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.RatingPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.TrustedDriverPriorityResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Retrofit generates the implementation from these annotations at runtime, so an endpoint is added
 * by declaring another annotated suspend method without a body. The header string is sent exactly
 * as passed, so any scheme prefix must already be included.
 */
interface PriorityApiService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, which drops any path
     * segment in the base URL. driverId is inserted as its decimal string.
     */
    @GET("/v1/drivers/{driverId}/car-year-priority")
    suspend fun carYearPriority(
        @Header("Authorization") authorization: String,
        @Path("driverId") driverId: Long
    ): Response<CarYearPriorityResponse>

    /**
     * This path and priority-status end with a slash while the others do not. The string is sent
     * as written, so the trailing slash is part of the request URL.
     */
    @GET("/v1/drivers/{driverId}/branding-priority/")
    suspend fun brandingPriority(
        @Header("Authorization") authorization: String,
        @Path("driverId") driverId: Long
    ): Response<BrandingPriorityResponse>

    @GET("/v1/drivers/{driverId}/trusted-driver-priority")
    suspend fun trustedDriverPriority(
        @Header("Authorization") authorization: String,
        @Path("driverId") driverId: Long
    ): Response<TrustedDriverPriorityResponse>

    @GET("/v1/drivers/{driverId}/rating-priority")
    suspend fun ratingPriority(
        @Header("Authorization") authorization: String,
        @Path("driverId") driverId: Long
    ): Response<RatingPriorityResponse>

    @GET("/v1/drivers/{driverId}/priority-status/")
    suspend fun priorityStatus(
        @Header("Authorization") authorization: String,
        @Path("driverId") driverId: Long
    ): Response<PriorityStatusResponse>

    /**
     * The path spells license while the method and response type spell licence, and only the path
     * string reaches the server.
     */
    @GET("/v1/drivers/{driverId}/license-priority")
    suspend fun licencePriority(
        @Header("Authorization") authorization: String,
        @Path("driverId") driverId: Long
    ): Response<LicencePriorityResponse>

    @GET("/v1/drivers/{driverId}/energy-priority")
    suspend fun energyPriority(
        @Header("Authorization") authorization: String,
        @Path("driverId") driverId: Long
    ): Response<EnergyPriorityResponse>

    @GET("/v1/drivers/{driverId}/level-priority")
    suspend fun levelPriority(
        @Header("Authorization") authorization: String,
        @Path("driverId") driverId: Long
    ): Response<LevelPriorityResponse>

    @GET("/v1/drivers/{driverId}/level-info")
    suspend fun levelInfo(
        @Header("Authorization") authorization: String,
        @Path("driverId") driverId: Long
    ): Response<LevelInfoResponse>
}
