/*
 * Parameters that CardSmsVerifyRequest sends, a card token and its code under JSON keys token and
 * code.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify

import com.google.gson.annotations.SerializedName

data class Params(
    @SerializedName(value = "token")
    val token: String,
    @SerializedName(value = "code")
    val code: String
)
