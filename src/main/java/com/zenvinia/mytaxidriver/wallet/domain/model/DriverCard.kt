/*
 * Gson model of one driver card, where JSON keys number and expire map to cardNumber and
 * expireDate, and any missing key leaves null.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model

import com.google.gson.annotations.SerializedName

data class DriverCard(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("number") val cardNumber: String? = null,
    @SerializedName("expire") val expireDate: String? = null,
    @SerializedName("exists") val exists: Boolean? = null,
    @SerializedName("card_status") val cardStatus: String? = null,
    @SerializedName("holder") val holder: String? = null
)
