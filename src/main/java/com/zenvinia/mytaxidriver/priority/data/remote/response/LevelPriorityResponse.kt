/*
 * Gson model of the level priority block: current, max and min priority bonus, the
 * current_crystals count, a description and its LevelPriorityFactor list.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class LevelPriorityResponse(
    @SerializedName("name") val name: String,
    @SerializedName("current_priority_bonus") val currentPriorityBonus: Int,
    @SerializedName("current_crystals") val currentCrystals: Int,
    @SerializedName("max_priority_bonus") val maxPriorityBonus: Int,
    @SerializedName("min_priority_bonus") val minPriorityBonus: Int,
    @SerializedName("description") val description: String,
    @SerializedName("factors") val factors: List<LevelPriorityFactor>
)
