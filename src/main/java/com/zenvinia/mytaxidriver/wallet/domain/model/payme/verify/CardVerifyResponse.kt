/*
 * Gson model of a verify reply, with an optional result and an optional error.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify

import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.PaymeError

data class CardVerifyResponse(
    @SerializedName(value = "result")
    val result: Result?,
    val paymeError: PaymeError? = null
) {
    /**
     * Every field is nullable, so keys missing from the JSON stay null.
     */
    data class Result(
        @SerializedName(value = "sent")
        val sent: Boolean? = null,
        @SerializedName(value = "phone")
        val phone: String? = null,
        @SerializedName(value = "wait")
        val wait: Int? = null
    )
}
