/*
 * Gson request body pairing a token string with a card number string, under the keys token and
 * card_number.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.payme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenRequest(
    @SerializedName("token")
    @Expose
    val token: String,

    @SerializedName("card_number")
    @Expose
    val cardNumber: String,
)
