/*
 * Gson model of one named level-info factor, with its description and integer priority bonus.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class LevelInfoFactor(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("priority_bonus") val priorityBonus: Int
)
