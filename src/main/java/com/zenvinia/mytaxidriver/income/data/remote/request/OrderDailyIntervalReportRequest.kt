/*
 * Request body whose two fields Gson writes under the JSON keys "from" and "to".
 */
package com.zenvinia.mytaxidriver.income.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderDailyIntervalReportRequest(
    @SerializedName("from")
    @Expose
    val fromDate: String,
    @SerializedName("to")
    @Expose
    val toDate: String
)
