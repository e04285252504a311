/*
 * Declares the Retrofit suspend calls for self-employment: sending and checking an SMS code,
 * region, district and village lookups, submitting the registration, reading a driver's status and
 * uploading a face photo. Each call returns Retrofit's Response, so HTTP error codes come back as
 * values while network failures are thrown. Each call also takes the Authorization header text
 * exactly as the caller builds it.
 */
package com.zenvinia.mytaxidriver.self_employment.data.remote

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.self_employment.domain.model.CheckSelfEmploymentResponse
import com.zenvinia.mytaxidriver.self_employment.domain.model.ConfirmSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.District
import com.zenvinia.mytaxidriver.self_employment.domain.model.Region
import com.zenvinia.mytaxidriver.self_employment.domain.model.SendSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.SetSelfEmploymentRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.VerifyFaceResponse
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SelfEmploymentApi {
    /**
     * These paths start with a slash, so Retrofit resolves them from the host root and drops any
     * path in the base URL. This path alone has no trailing slash.
     */
    @POST("/v1/soliq/check-sms")
    suspend fun confirmSms(
        @Header("Authorization") token: String,
        @Body data: ConfirmSmsRequest
    ): Response<ResponseBody>

    @POST("/v1/soliq/send-sms/")
    suspend fun sendSms(
        @Header("Authorization") token: String,
        @Body data: SendSmsRequest
    ): Response<ResponseBody>

    @GET("/v1/soliq/regions/")
    suspend fun getRegions(
        @Header("Authorization") token: String
    ): Response<List<Region>>

    /**
     * Both codes go into the query string. Unlike getDistricts, villages need the soato code as
     * well as the region code.
     */
    @GET("/v1/soliq/villages/")
    suspend fun getVillages(
        @Header("Authorization") token: String,
        @Query("region_code") regionCode: Int,
        @Query("soato_code")soatoCode: Int
    ): Response<List<Village>>

    @GET("/v1/soliq/districts/")
    suspend fun getDistricts(
        @Header("Authorization") token: String,
        @Query("region_code") regionCode: Int,
    ): Response<List<District>>

    @POST("/v1/soliq/set/self-employment/")
    suspend fun setSelfEmployment(
        @Header("Authorization") token: String,
        @Body data: SetSelfEmploymentRequest
    ): Response<ResponseBody>

    @GET("/v1/self-employed/{driver_id}/status/")
    suspend fun checkSelfEmployment(
        @Header("Authorization") token: String,
        @Path("driver_id") driverId: Long
    ): Response<CheckSelfEmploymentResponse>

    /**
     * driverId defaults to CommonPrefModel.driverId, which is read again on each call that omits
     * it. The photo goes as the only multipart part, while the device id and pinfl go in the query
     * string.
     */
    @Multipart
    @POST("/v1/face-id/verify/")
    suspend fun verifyFaceId(
        @Header("Authorization") token: String,
        @Query("device_id") deviceId: String,
        @Query("pinfl") pinfl: String,
        @Query("driver_id") driverId: Long = CommonPrefModel.driverId,
        @Part file: MultipartBody.Part
    ): Response<VerifyFaceResponse>
}
