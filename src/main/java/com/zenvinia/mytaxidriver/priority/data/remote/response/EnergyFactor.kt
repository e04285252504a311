/*
 * Gson model for one energy factor. Unlike the other factor models it carries an optional
 * description, which is null when the field is absent.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class EnergyFactor(
    @SerializedName("name") val name: String,
    @SerializedName("priority_bonus") val priorityBonus: Int,
    @SerializedName("description") val description: String? = null
)
