/*
 * Gson model of one own priority with current and max bonus; alias and name have no
 * @SerializedName, so Gson reads JSON keys spelled exactly like those properties.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class OwnPriorities(
    val alias: String,
    val name: String,
    @SerializedName("current_priority_bonus") val currentPriorityBonus: Int,
    @SerializedName("max_priority_bonus") val maxPriorityBonus: Int
)
