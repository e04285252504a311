/*
 * Plain class, not a data class, so it has no generated equals, copy or toString; Gson fills code
 * and transfer_id.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.moneyTransfer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class MoneyTransferResponse(
    @Expose
    val code: String,
    @SerializedName("transfer_id")
    @Expose
    val transferId: String,
)
