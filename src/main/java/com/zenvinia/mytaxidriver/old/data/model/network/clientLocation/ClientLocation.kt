/*
 * Carries an order id and a latitude and longitude pair, with orderId written by Gson under the
 * order_id key.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.clientLocation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClientLocation(
    @SerializedName("order_id")
    @Expose
    val orderId: Long,
    @Expose
    val lat: Double,
    @Expose
    val lon: Double
)
