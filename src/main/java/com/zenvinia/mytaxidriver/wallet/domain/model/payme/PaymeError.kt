/*
 * Error body of a card call, holding a message, a numeric code and data text.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme

import com.google.gson.annotations.SerializedName

data class PaymeError(
    @SerializedName("""message""")
    val message: String,
    @SerializedName("""code""")
    val code: Int,
    @SerializedName("""data""")
    val data: String
)
