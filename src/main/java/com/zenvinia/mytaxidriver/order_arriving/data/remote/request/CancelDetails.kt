/*
 * Coordinates plus a status id, defaulting to 0, nested in a delay request's cancel_details JSON.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelDetails(
    @Expose private val lat: Double,
    @Expose private val lon: Double,
    @Expose @SerializedName("status_id") private val statusId: Int = 0,
)
