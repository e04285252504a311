/*
 * Gson model of an income breakdown in whole Int amounts. Each snake_case JSON key maps to its
 * camelCase field through @SerializedName, and a key absent from the response leaves its field
 * null.
 */
package com.zenvinia.mytaxidriver.order_history.data.model

import com.google.gson.annotations.SerializedName

data class Income(
    @SerializedName("commission_cost")
    val commissionCost: Int? = null,
    @SerializedName("in_cash")
    val inCash: Int? = null,
    @SerializedName("ride_cost")
    val rideCost: Int? = null,
    @SerializedName("surge")
    val surge: Int? = null,
    @SerializedName("to_balance")
    val toBalance: Int? = null,
    @SerializedName("to_card")
    val toCard: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("my_bonus")
    val myBonus: Int? = null
)
