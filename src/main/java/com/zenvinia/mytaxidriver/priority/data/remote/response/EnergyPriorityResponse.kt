/*
 * Gson model of one energy priority entry: its name, current bonus with the max and min bonus sent
 * alongside, a description, and the list of EnergyFactor items behind it.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class EnergyPriorityResponse(
    @SerializedName("name") val name: String,
    @SerializedName("current_priority_bonus") val currentPriorityBonus: Int,
    @SerializedName("max_priority_bonus") val maxPriorityBonus: Int,
    @SerializedName("min_priority_bonus") val minPriorityBonus: Int,
    @SerializedName("description") val description: String,
    @SerializedName("factors") val factors: List<EnergyFactor>
)
