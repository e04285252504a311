/*
 * Successful result of a card call, carrying the returned Card.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme

import com.google.gson.annotations.SerializedName

data class PaymeResult(
    @SerializedName("card")
    val card: Card
)
