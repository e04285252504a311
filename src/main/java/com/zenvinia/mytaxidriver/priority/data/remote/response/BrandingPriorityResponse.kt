/*
 * Gson model for the branding priority: the current bonus with its min and max bounds, a
 * description and the list of BrandingFactor entries. A missing string or list arrives as null
 * despite the non-null types, and a missing bonus arrives as 0.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class BrandingPriorityResponse(
    @SerializedName("name") val name: String,
    @SerializedName("current_priority_bonus") val currentPriorityBonus: Int,
    @SerializedName("max_priority_bonus") val maxPriorityBonus: Int,
    @SerializedName("min_priority_bonus") val minPriorityBonus: Int,
    @SerializedName("description") val description: String,
    @SerializedName("factors") val factors: List<BrandingFactor>
)
