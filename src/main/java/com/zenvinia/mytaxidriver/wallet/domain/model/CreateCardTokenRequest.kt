/*
 * Gson request body that sends a card token with its card number.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model

import com.google.gson.annotations.SerializedName

data class CreateCardTokenRequest(
    @SerializedName("token") val token: String,
    @SerializedName("card_number") val cardNumber: String
)
