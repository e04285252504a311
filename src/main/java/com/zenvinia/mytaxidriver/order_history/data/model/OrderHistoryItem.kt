/*
 * Gson model of one order history entry. Every field is nullable with a null default, so JSON keys
 * that are absent stay null.
 */
package com.zenvinia.mytaxidriver.order_history.data.model

import com.google.gson.annotations.SerializedName

data class OrderHistoryItem(
    @SerializedName("id")
    val orderId: Long? = null,
    @SerializedName("total_cost")
    val totalCost: Int? = null,
    @SerializedName("tariff_name")
    val tariffName: String? = null,
    @SerializedName("order_date")
    val orderDate: String? = null,
)
