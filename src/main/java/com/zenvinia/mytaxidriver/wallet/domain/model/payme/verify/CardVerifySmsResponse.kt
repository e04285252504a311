/*
 * Gson model of an SMS verify reply, with an optional result wrapping a Card and an optional
 * error.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify

import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.Card
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.PaymeError

data class CardVerifySmsResponse(
    @SerializedName(value = "result")
    val result: Result? = null,
    @SerializedName(value = "error")
    val error: PaymeError? = null
) {
    /**
     * Holds the card only when the reply has a result object.
     */
    data class Result(
        @SerializedName(value = "card")
        val card: Card
    )
}
