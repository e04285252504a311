package com.zenvinia.mytaxidriver.tariff.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of the tariff save call; the repository passes message on as the save result.
 */
data class SaveTariffResponse(
    @SerializedName("result")
    val result: String? = null,
    @SerializedName("message")
    val message: String? = null
)
