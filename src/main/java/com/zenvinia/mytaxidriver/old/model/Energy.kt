/*
 * Gson model of increase and decrease rates, where each stays null when its JSON key is missing.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Energy(
    @SerializedName("increase_rate")
    @Expose
    val increaseEnergy: Long? = null,
    @SerializedName("decrease_rate")
    @Expose
    val decreaseEnergy: Long? = null
)
