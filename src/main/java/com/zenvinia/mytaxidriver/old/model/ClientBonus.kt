/*
 * Gson model of a bonus balance and whether it is available.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.SerializedName

data class ClientBonus(
    val balance: Long,
    @SerializedName("is_available")
    val isAvailable: Boolean
)
