/*
 * Gson body for the client-on-board status update, where the caller supplies only the distance.
 */
package com.zenvinia.mytaxidriver.order_departure.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

data class OrderClientOnBoardRequest(
    @Expose @SerializedName("distance_before_client_sat") val distanceBeforeClientSat: Long
) {
    /**
     * Because driverId and status are declared in the class body, they are serialized but left out
     * of equals and toString.
     */
    @Expose @SerializedName("driver_id") val driverId: Long = CommonPrefModel.driverId
    @Expose val status: String = "client_on_board"
}
