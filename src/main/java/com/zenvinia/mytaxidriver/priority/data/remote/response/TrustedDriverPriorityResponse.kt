/*
 * Gson model of the trusted-driver priority, carrying the current bonus, the driver's full name
 * and a list of TrustedDriverFactor entries.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class TrustedDriverPriorityResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("current_priority_bonus")
    val currentPriorityBonus: Int,
    @SerializedName("driver_fullname")
    val driverFullName: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("factors")
    val factors: List<TrustedDriverFactor>
)
