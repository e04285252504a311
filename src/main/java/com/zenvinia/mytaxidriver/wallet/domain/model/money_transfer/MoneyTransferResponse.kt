/*
 * Reply to a transfer request: code and transferId arrive as strings, though
 * MoneyTransferConfirmRequest takes both as Int.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer

import com.google.gson.annotations.SerializedName

class MoneyTransferResponse(
    @SerializedName("code") val code: String,
    @SerializedName("transfer_id") val transferId: String,
    @SerializedName("receiver_name") val receiverName: String? = null,
    @SerializedName("wait") val wait: Int? = null
)
