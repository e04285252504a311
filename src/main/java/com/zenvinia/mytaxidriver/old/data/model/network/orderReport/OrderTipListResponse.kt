/*
 * Gson wrapper for a tip list: entries come from the data array, and status is read under its own
 * field name.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.orderReport

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderTipListResponse(
    @SerializedName("data")
    @Expose
    val data: List<OrderTipResponse>,

    @Expose
    val status: String
)
