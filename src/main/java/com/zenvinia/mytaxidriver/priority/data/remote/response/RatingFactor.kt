/*
 * Gson model of one named rating factor with its integer priority bonus and description.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class RatingFactor(
    @SerializedName("name")
    val name: String,
    @SerializedName("priority_bonus")
    val priorityBonus: Int,
    @SerializedName("description")
    val description: String
)
