/*
 * Gson payload that carries a code and a transfer id, the latter sent under the JSON key
 * transfer_id.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.moneyTransfer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MoneyTransferConfirmRequest(
    @Expose
    val code: String,
    @SerializedName("transfer_id")
    @Expose
    val transferId: String,
)
