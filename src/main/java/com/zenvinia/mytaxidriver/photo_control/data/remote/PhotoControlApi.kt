/*
 * Declares the Retrofit endpoints for photo control: loading a photo control type, creating a
 * record, reading the driver's status, uploading a photo and verifying a face image. The
 * Authorization header and driver id default to CommonPrefModel values read at each call, so
 * callers usually pass only request-specific arguments.
 */
package com.zenvinia.mytaxidriver.photo_control.data.remote

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.photo_control.data.remote.request.PhotoControlRecordRequest
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlDriverStatusResponse
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlFileUploadResponse
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlResponse
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.RecordCreatedResponse
import com.zenvinia.mytaxidriver.self_employment.domain.model.VerifyFaceResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PhotoControlApi {

    /**
     * Each method returns Response, so non-2xx replies do not throw and callers must check
     * isSuccessful before reading the body.
     */
    @GET("/v1/photo-control/types/{id}")
    suspend fun getPhotoControlById(
        @Header("Authorization") header: String = CommonPrefModel.accessTypeToken,
        @Path("id") photoControlId: Int
    ): Response<PhotoControlResponse>

    /**
     * Unlike the other endpoints, this path has no leading slash, so Retrofit resolves it against
     * the base URL's path rather than the host root.
     */
    @POST("v1/photo-control/records")
    suspend fun createPhotoControlRecord(
        @Header("Authorization") header: String = CommonPrefModel.accessTypeToken,
        @Body recordRequest: PhotoControlRecordRequest
    ): Response<RecordCreatedResponse>

    @GET("/v1/photo-control/{driver}/status")
    suspend fun getDriverPhotoControlStatuses(
        @Header("Authorization") header: String = CommonPrefModel.accessTypeToken,
        @Path("driver") driverId: Long = CommonPrefModel.driverId
    ): Response<PhotoControlDriverStatusResponse>

    /**
     * Sends one multipart file, with type passed as a query parameter rather than a part.
     */
    @Multipart
    @POST("/v1/identification/{driver_id}/photo-control")
    suspend fun uploadFile(
        @Header("Authorization") header: String = CommonPrefModel.accessTypeToken,
        @Path("driver_id") driverId: Long = CommonPrefModel.driverId,
        @Part file: MultipartBody.Part,
        @Query("type") type: String
    ): Response<PhotoControlFileUploadResponse>

    /**
     * The device_id and pinfl values have no defaults and travel as query parameters beside the
     * multipart image.
     */
    @Multipart
    @POST("/v1/drivers/{driver_id}/face-id/verify")
    suspend fun verifyFaceId(
        @Header("Authorization") header: String = CommonPrefModel.accessTypeToken,
        @Path("driver_id") driverId: Long = CommonPrefModel.driverId,
        @Query("device_id") deviceId: String,
        @Query("pinfl") pinfl: String,
        @Part file: MultipartBody.Part
    ): Response<VerifyFaceResponse>
}
