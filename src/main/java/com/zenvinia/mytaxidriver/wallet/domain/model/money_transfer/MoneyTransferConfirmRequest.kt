/*
 * Body that confirms a money transfer; Gson writes the keys code and transfer_id.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer

import com.google.gson.annotations.SerializedName

data class MoneyTransferConfirmRequest(
    @SerializedName("code") val code: Int,
    @SerializedName("transfer_id") val transferId: Int
)
