/*
 * Gson request body for method cards.verify, carrying a card token and its SMS code.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify

import com.google.gson.annotations.SerializedName

data class CardSmsVerifyRequest(
    @SerializedName(value = "method")
    val method: String = "cards.verify",
    @SerializedName(value = "params")
    val params: Params
) {
    /**
     * Takes only the values and keeps the default method name.
     */
    constructor(token: String, code: String) : this(params = Params(token, code))
}
