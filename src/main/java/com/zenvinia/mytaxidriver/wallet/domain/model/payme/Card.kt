/*
 * Card data shared by card requests and results, where only number and expire are required. The
 * property current maps to the JSON key recurrent.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("""number""")
    val number: String,
    @SerializedName("""expire""")
    val expire: String,
    @SerializedName("""token""")
    val token: String? = null,
    @SerializedName("""recurrent""")
    val current: Boolean = false,
    @SerializedName("""verify""")
    val verify: Boolean = false,
)
