/*
 * Gson model of the rating-based priority: a current bonus with its maximum and minimum, plus its
 * factors.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Gson parses the nested factors array into RatingFactor objects.
 */
data class RatingPriorityResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("current_priority_bonus")
    val currentPriorityBonus: Int,
    @SerializedName("max_priority_bonus")
    val maxPriorityBonus: Int,
    @SerializedName("min_priority_bonus")
    val minPriorityBonus: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("factors")
    val factors: List<RatingFactor>
)
