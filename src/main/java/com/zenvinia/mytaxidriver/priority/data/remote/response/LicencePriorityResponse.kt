/*
 * Gson model of the licence priority, holding a name, a description and one current bonus, with no
 * max, min or factor list.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class LicencePriorityResponse(
    @SerializedName("name") val name: String,
    @SerializedName("current_priority_bonus") val currentPriorityBonus: Int,
    @SerializedName("description") val description: String
)
