package com.zenvinia.mytaxidriver.wallet.domain.model.payme

import com.google.gson.annotations.SerializedName

/** The card token as the params of cards.get_verify_code. */
data class Token(
    @SerializedName("token")
    val token: String
)
