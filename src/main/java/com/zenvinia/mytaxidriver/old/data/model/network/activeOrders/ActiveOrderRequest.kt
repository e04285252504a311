/*
 * Maps an order's timing, distance and cost breakdown onto snake_case JSON keys through Gson
 * annotations. Every constructor value is a Long except the fixed-price flag.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.activeOrders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No totals are computed here, so the caller supplies total_cost, total_client_cost and real_price
 * already derived from the individual cost parts.
 */
class ActiveOrderRequest(
    @Expose @SerializedName("order_id") val orderId: Long,
    @Expose @SerializedName("waiting_cost") val waitingCost: Long,
    @Expose @SerializedName("waiting_time") val waitingTime: Long,
    @Expose @SerializedName("pickup_waiting_time") val pickupWaitingTime: Long,
    @Expose @SerializedName("driving_time") val drivingTime: Long,
    @Expose @SerializedName("driving_time_cost") val drivingTimeCost: Long,
    @Expose @SerializedName("driving_distance") val drivingDistance: Long,
    @Expose @SerializedName("distance_cost") val distanceCost: Long,
    @Expose @SerializedName("promo_cost") val promoCost: Long,
    @Expose @SerializedName("air_conditioner_cost") val airConditionerCost: Long,
    @Expose @SerializedName("free_waiting_time") val freeWaitingTime: Long,
    @Expose @SerializedName("auto_waiting_time") val autoWaitingTime: Long,
    @Expose @SerializedName("country_side_distance") val countrySideDistance: Long,
    @Expose @SerializedName("country_side_cost") val countrySideCost: Long,
    @Expose @SerializedName("paid_from_bonus") val paidFromBonus: Long,
    @Expose @SerializedName("total_cost") val totalCost: Long,
    @Expose @SerializedName("total_client_cost") val totalClientCost: Long,
    @Expose @SerializedName("real_price") val realPrice: Long,
    @Expose @SerializedName("used_fixed_price") val usedFixedPrice: Boolean
) {
    /**
     * Not a constructor parameter, so every instance carries an empty string under
     * client_on_board_time when serialized.
     */
    @Expose
    @SerializedName("client_on_board_time")
    val clientOnBoardTime = ""
}
