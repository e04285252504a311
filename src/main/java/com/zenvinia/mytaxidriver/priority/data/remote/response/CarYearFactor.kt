/*
 * Gson model pairing a car-year factor name with its integer bonus.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class CarYearFactor(
    @SerializedName("name") val name: String,
    @SerializedName("priority_bonus") val priorityBonus: Int
)
