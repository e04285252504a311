/*
 * Gson model of one transaction, where every field is a nullable string except time, a Long that
 * defaults to 0 when its key is missing.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model

import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("name") val name: String? = null,
    @SerializedName("time") val time: Long = 0,
    @SerializedName("type_amount") val typeAmount: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("type_pay") val typePay: String? = null,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("comment") val comment: String? = null
)
