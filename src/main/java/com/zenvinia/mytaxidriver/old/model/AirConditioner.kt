/*
 * Gson model holding an air conditioner percentage and an is_enabled flag.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.SerializedName

data class AirConditioner(
    val percentage: Int,
    @SerializedName("is_enabled")
    val isEnabled: Boolean
)
