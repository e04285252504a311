/*
 * Gson model for a card-creation reply carrying only a status string.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model

import com.google.gson.annotations.SerializedName

data class CreateCardResponse(
    @SerializedName("status")
    val status: String
)
