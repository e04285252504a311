/*
 * Retrofit definitions for online registration: phone sign-up and code confirmation, status,
 * regions, car reference lists, creating the driver record and managing its photos. Most calls
 * return Response, so callers inspect the HTTP status and error body themselves. The four paged
 * car lookups return the parsed body directly, so a non-2xx reply throws instead, which the paging
 * sources turn into LoadResult.Error.
 */
package com.zenvinia.mytaxidriver.online_registration.data.remote

import com.zenvinia.mytaxidriver.old.data.model.network.login.LoginResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.CarColors
import com.zenvinia.mytaxidriver.online_registration.domain.model.CarFuelTypes
import com.zenvinia.mytaxidriver.online_registration.domain.model.CarManufacturers
import com.zenvinia.mytaxidriver.online_registration.domain.model.CarModels
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverPhotoControlRequest
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverStatusResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.Region
import com.zenvinia.mytaxidriver.online_registration.domain.model.UploadPhotoResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Calls of the registration flow; they run before the driver has a token, so none sends
 * Authorization.
 */
interface RegistrationApi {

    /**
     * The phone number goes in the path and the provider type as a query parameter; the body comes
     * back raw, unparsed.
     */
    @POST("/v1/driver-register/{phoneNumber}/")
    suspend fun login(
        @Path("phoneNumber") phoneNumber: String,
        @Query("provider_type") providerType: String
    ): Response<ResponseBody>

    /**
     * Phone number and SMS code travel as query parameters of a POST, and the reply is parsed as
     * LoginResponse.
     */
    @POST("/v1/token/")
    suspend fun confirmOtpCode(
        @Query("phone_number") phoneNumber: String,
        @Query("sms_code") otpCode: String
    ): Response<LoginResponse>

    /**
     * Returns the registration status for the phone number given in the path.
     */
    @GET("/v1/driver-register/{phoneNumber}/status/")
    suspend fun getDriverStatus(@Path("phoneNumber") phoneNumber: String): Response<DriverStatusResponse>

    @GET("/v1/regions/")
    suspend fun getRegions(): Response<List<Region>>

    @POST("/v1/driver-register/")
    suspend fun createDriver(@Body createDriverRequest: CreateDriverRequest): Response<CreateDriverResponse>

    /**
     * Page numbers start at 1, as ManufacturersPagingSource sends them.
     */
    @GET("/v1/cars/manufacturers/")
    suspend fun searchManufacturers(
        @Query("search") searchQuery: String,
        @Query("page") page: Int
    ): CarManufacturers

    /**
     * The search text, page and manufacturer are all sent as query parameters; an empty search is
     * still sent as a parameter.
     */
    @GET("/v1/cars/models/")
    suspend fun searchCarModels(
        @Query("search") searchQuery: String,
        @Query("page") page: Int,
        @Query("manufacturer") manufacturer: String
    ): CarModels

    @GET("/v1/cars/colors/")
    suspend fun getCarColors(@Query("page") page: Int): CarColors

    @GET("/v1/cars/fuel-types/")
    suspend fun getFuelTypes(@Query("page") page: Int): CarFuelTypes

    @Multipart
    @POST("/v1/driver-register/{registered_id}/photos/")
    suspend fun uploadPhoto(
        @Path("registered_id") registeredId: Int,
        @Part filePart: MultipartBody.Part,
        @Query("type") photoType: String
    ): Response<UploadPhotoResponse>

    /**
     * Deletes one photo of the registration, chosen by its name and type.
     */
    @DELETE("/v1/driver-register/{registered_id}/photos/")
    suspend fun deletePhoto(
        @Path("registered_id") registeredId: Int,
        @Query("name") photoName: String,
        @Query("type") photoType: String
    ): Response<ResponseBody>

    /**
     * Sends the photo-control request as the body for the registration id in the path; the raw
     * reply is returned.
     */
    @POST("/v1/driver-register/{registered_id}/photo-control/")
    suspend fun driverPhotoControl(
        @Path("registered_id") registeredId: Int,
        @Body driverPhotoControlRequest: DriverPhotoControlRequest
    ): Response<ResponseBody>
}
