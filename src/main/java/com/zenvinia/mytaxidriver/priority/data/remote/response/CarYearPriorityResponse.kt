/*
 * Gson model for the car-year priority, with the same field layout as the branding response but
 * holding CarYearFactor entries. Gson does not enforce Kotlin nullability, so absent text or list
 * fields can still be null here.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class CarYearPriorityResponse(
    @SerializedName("name") val name: String,
    @SerializedName("current_priority_bonus") val currentPriorityBonus: Int,
    @SerializedName("max_priority_bonus") val maxPriorityBonus: Int,
    @SerializedName("min_priority_bonus") val minPriorityBonus: Int,
    @SerializedName("description") val description: String,
    @SerializedName("factors") val factors: List<CarYearFactor>
)
