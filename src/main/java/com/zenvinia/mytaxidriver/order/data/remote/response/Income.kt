/*
 * Income split of a finished ride, parsed from snake_case keys; cashless has no key mapping and
 * can be changed after parsing.
 */
package com.zenvinia.mytaxidriver.order.data.remote.response

import com.google.gson.annotations.SerializedName

data class Income(
    @SerializedName("ride_cost")
    val rideCost: Int,
    @SerializedName("in_cash")
    val inCash: Int=0,
    @SerializedName("to_card")
    val toCard: Int,
    @SerializedName("to_balance")
    val toBalance: Int,
    var cashless: Boolean
)
