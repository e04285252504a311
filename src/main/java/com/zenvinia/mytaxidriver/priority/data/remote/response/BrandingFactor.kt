/*
 * Gson model pairing a factor name with its integer priority_bonus.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class BrandingFactor(
    @SerializedName("name") val name: String,
    @SerializedName("priority_bonus") val priorityBonus: Int
)
