/*
 * Gson request body for method cards.get_verify_code; the token string is wrapped in a Token and
 * written under the JSON key params.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify

import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.Token

data class CardVerifyRequest(
    val method: String = "cards.get_verify_code",
    @SerializedName(value = "params")
    val token: Token
) {
    constructor(token: String) : this(token = Token(token))
}
