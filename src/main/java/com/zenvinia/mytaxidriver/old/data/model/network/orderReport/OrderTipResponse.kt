/*
 * Gson model of one tip entry, with amount and order id as Long values. The key tariff_name maps
 * to tariff and created_at maps to date, kept as a raw string. Only tariffColor is declared
 * nullable.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.orderReport

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderTipResponse(
    @SerializedName("amount")
    @Expose
    val amount: Long,

    @SerializedName("order_id")
    @Expose
    val orderId: Long,

    @SerializedName("tariff_color")
    @Expose
    val tariffColor: String?,

    @SerializedName("tariff_name")
    @Expose
    val tariff: String,

    @SerializedName("created_at")
    @Expose
    val date: String
)
