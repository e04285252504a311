/*
 * Gson model of a card-deletion reply whose status is null when absent.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model

import com.google.gson.annotations.SerializedName

data class DeleteCardResponse(
    @SerializedName("status") val status: String? = null,
)
