/*
 * Delay-reason body with orderId defaulting to 0; cancelDetails is declared in the class body, so
 * equals, copy and toString ignore it.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReasonDelayRequest(
    @Expose val reason: String,
    @Expose @SerializedName("order_id") private val orderId: Long = 0,
) {
    @Expose
    @SerializedName("cancel_details")
    var cancelDetails: CancelDetails? = null
}
