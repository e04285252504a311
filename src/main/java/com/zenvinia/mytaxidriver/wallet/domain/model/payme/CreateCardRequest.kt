/*
 * Links a card token to its number, written as token and card_number.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme

import com.google.gson.annotations.SerializedName

data class CreateCardRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("card_number")
    val cardNumber: String,

)
