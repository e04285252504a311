/*
 * Gson payload that names a receiver, serialized as receiver_id, and an amount held as a string
 * rather than a number.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.moneyTransfer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MoneyTransferRequest(
    @SerializedName("receiver_id")
    @Expose
    val receiverId: String,
    @Expose
    val amount: String,
)
