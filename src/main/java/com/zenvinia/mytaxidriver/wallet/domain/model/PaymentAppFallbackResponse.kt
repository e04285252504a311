/*
 * Gson model carrying a provider name and a link string, each null when omitted.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model

import com.google.gson.annotations.SerializedName

data class PaymentAppFallbackResponse(
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("link")
    val link: String? = null
)
