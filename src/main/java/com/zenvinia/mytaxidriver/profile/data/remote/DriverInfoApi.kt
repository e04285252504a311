/*
 * Declares Retrofit GET endpoints that fetch one driver's data as full info, personal info, car
 * info, taxi-park info and main profile. Every call is a suspend function taking the Authorization
 * header value and the driver id, which Retrofit puts into the {driver_id} path segment. Each
 * returns a Response wrapper, so a non-2xx status comes back as a value instead of an exception,
 * and callers check isSuccessful before reading body().
 */
package com.zenvinia.mytaxidriver.profile.data.remote

import com.zenvinia.mytaxidriver.menu.data.remote.response.DriverNewInfoResult
import com.zenvinia.mytaxidriver.profile.data.remote.response.CarInfoResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.PersonalInfoResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.TaxiParkInfoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface DriverInfoApi {
    /**
     * The only path here that ends with a trailing slash.
     */
    @GET("/v2/drivers/{driver_id}/")
    suspend fun getDriverInfo(
        @Header("Authorization") token: String,
        @Path("driver_id") driverId: Long
    ): Response<DriverNewInfoResult>

    @GET("/v2/drivers/{driver_id}/personal-info")
    suspend fun getPersonalInfo(
        @Header("Authorization") token: String,
        @Path("driver_id") driverId: Long
    ): Response<PersonalInfoResponse>

    @GET("/v2/drivers/{driver_id}/car-info")
    suspend fun getCarInfo(
        @Header("Authorization") token: String,
        @Path("driver_id") driverId: Long
    ): Response<CarInfoResponse>

    @GET("/v2/drivers/{driver_id}/taxi-park-info")
    suspend fun getTaxiParkInfo(
        @Header("Authorization") token: String,
        @Path("driver_id") driverId: Long
    ): Response<TaxiParkInfoResponse>

    @GET("/v2/drivers/{driver_id}/main-profile")
    suspend fun getMainProfile(
        @Header("Authorization") token: String,
        @Path("driver_id") driverId: Long
    ): Response<MainProfileResponse>
}
