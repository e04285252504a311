/*
 * Retrofit endpoint that uploads one log file as a multipart POST, with user type, user id, OS
 * version and device model as query parameters, returning the raw Response around LogResponse.
 */
package uz.mytaxi.logger.api

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import uz.mytaxi.logger.model.LogResponse

interface LoggerApi {

    @Multipart
    @POST("v1/upload-log-file/")
    suspend fun sendLog(
        @Query("user_type") userType: String,
        @Query("user_id") userId: String,
        @Query("os_version") osVersion: String,
        @Query("device_model") deviceModel: String,
        @Part file: MultipartBody.Part,
    ): Response<LogResponse>

}
