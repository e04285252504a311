/*
 * Body for accepting an order. driverId defaults to CommonPrefModel.driverId as read when the
 * object is built, and status defaults to "accepted".
 */
package com.zenvinia.mytaxidriver.order_accept.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

data class OrderAcceptedRequest(
    @Expose @SerializedName("wave_number") val waveNumber: Int,
    @Expose @SerializedName("driver_id") val driverId: Long = CommonPrefModel.driverId,
    @Expose val status: String = "accepted",
)
