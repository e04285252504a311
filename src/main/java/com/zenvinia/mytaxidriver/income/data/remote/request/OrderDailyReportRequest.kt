package com.zenvinia.mytaxidriver.income.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One-day report body of the legacy report call; the interval request adds "to".
 */
data class OrderDailyReportRequest(
    @SerializedName("from")
    @Expose
    val fromDate: String
)
