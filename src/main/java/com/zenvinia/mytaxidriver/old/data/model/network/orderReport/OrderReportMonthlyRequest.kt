/*
 * Gson body holding a year as a number and a month as a string, written under the keys year and
 * month.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.orderReport

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderReportMonthlyRequest(
    @SerializedName("year")
    @Expose
    val year: Int,

    @SerializedName("month")
    @Expose
    val month: String
)
