/*
 * Gson model of one trusted-driver factor: goal and achieved arrive as strings, with an activation
 * flag and a float completion percentage.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class TrustedDriverFactor(
    @SerializedName("goal")
    val goal: String,
    @SerializedName("achieved")
    val achieved: String,
    @SerializedName("is_activated")
    val isActivated: Boolean,
    @SerializedName("done_percentage")
    val donePercentage: Float
)
