/*
 * Body sent by skip, miss and pushConfirm, holding only the wave_number field.
 */
package com.zenvinia.mytaxidriver.order_accept.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderWaveNumberRequest(
    @Expose @SerializedName("wave_number") val waveNumber: Int,
)
