/*
 * Retrofit definition for changing a driver's job status with a single authenticated PUT request.
 */
package com.zenvinia.mytaxidriver.main.data.remote

import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface JobStatusApi {

    /**
     * The driver id fills the path and the status goes as an integer query parameter; the raw
     * Response lets callers inspect the HTTP code.
     */
    @PUT("v1/drivers/{driverId}/job_status/")
    suspend fun changeJobStatus(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
        @Query("status") status: Int
    ): Response<JobStatusResponse>
}
