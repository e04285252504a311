/*
 * Reply to a card creation call, where result holds the card and error the failure, and either may
 * be null.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme

import com.google.gson.annotations.SerializedName

data class CreateCardPaymeResponse(
    @SerializedName("""result""")
    val paymeResult: PaymeResult? = null,
    @SerializedName("""error""")
    val paymeError: PaymeError? = null,
)
