/*
 * Reply holding a status and a single nullable DriverCard, both null when omitted.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model

import com.google.gson.annotations.SerializedName

data class DriverCardResponse(
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("card")
    val card: DriverCard? = null,
)
