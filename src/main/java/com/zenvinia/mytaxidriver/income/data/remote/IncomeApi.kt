/*
 * Retrofit interface with three GET calls for a driver's earnings, covering a month, a single day
 * or a date range. Each call takes the full Authorization header value and the driver id for the
 * path, and returns a raw Response holding an OrderReportResponse.
 */
package com.zenvinia.mytaxidriver.income.data.remote

import com.zenvinia.mytaxidriver.income.data.remote.response.OrderReportResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface IncomeApi {

    /**
     * The month string is sent unchanged as the year_month query parameter.
     */
    @GET("/v1/drivers/{driverId}/earnings/monthly")
    suspend fun reportMonthly(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
        @Query("year_month") date: String,
    ): Response<OrderReportResponse>

    /**
     * The day string is sent unchanged as the date query parameter.
     */
    @GET("/v1/drivers/{driverId}/earnings/daily")
    suspend fun reportDaily(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
        @Query("date") date: String,
    ): Response<OrderReportResponse>

    /**
     * Both bounds are sent unchanged as the from_date and to_date query parameters.
     */
    @GET("/v1/drivers/{driverId}/earnings")
    suspend fun reportDailyInterval(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
    ): Response<OrderReportResponse>
}
