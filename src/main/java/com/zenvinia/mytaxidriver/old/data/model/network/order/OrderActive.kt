/*
 * Pairs an order id with a numeric status, read from the JSON keys order_id and status_id.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.order

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class OrderActive(
    @SerializedName("order_id")
    @Expose
    val orderId:Long,
    @SerializedName("status_id")
    @Expose
    val status:Int
)
