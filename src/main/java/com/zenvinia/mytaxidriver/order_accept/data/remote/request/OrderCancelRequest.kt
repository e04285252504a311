/*
 * Body for cancelling an order: the stored driver id read at construction, a fixed status
 * "cancelled", and a settable status_id.
 */
package com.zenvinia.mytaxidriver.order_accept.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

/**
 * statusId is the chosen cancel reason.
 */
class OrderCancelRequest {
    @Expose @SerializedName("driver_id") val driverId: Long = CommonPrefModel.driverId
    @Expose val status: String = "cancelled"
    /**
     * Stays 0 until the caller sets the reason before sending.
     */
    @Expose @SerializedName("status_id") var statusId: Int = 0
}
