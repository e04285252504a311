/*
 * Reads an order's id, numeric status and numeric order type from the order_id, status and
 * order_type JSON keys.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.activeOrders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActiveOrderResponse(
    @Expose @SerializedName("order_id") val orderId: Long,
    @Expose @SerializedName("status") val status: Int,
    @Expose @SerializedName("order_type") val orderType: Int
)
