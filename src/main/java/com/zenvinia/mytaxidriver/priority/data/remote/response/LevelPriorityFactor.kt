/*
 * Gson model of one level priority factor; besides name, description and bonus it carries the
 * logo_type string from the JSON.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class LevelPriorityFactor(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("logo_type") val logoType: String,
    @SerializedName("priority_bonus") val priorityBonus: Int
)
