/*
 * Body for the arrived status update; driverId is read from CommonPrefModel each time an instance
 * is built, and status defaults to arrived.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

data class OrderArrivedRequest(
    @Expose @SerializedName("distance_to_client") val distanceToClient: Long,
    @Expose @SerializedName("driver_id") val driverId: Long = CommonPrefModel.driverId,
    @Expose val status: String = "arrived",
)
