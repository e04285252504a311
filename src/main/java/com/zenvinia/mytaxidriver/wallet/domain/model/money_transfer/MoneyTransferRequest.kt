/*
 * Starts a money transfer; Gson writes receiver_id and amount, both as integers.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer

import com.google.gson.annotations.SerializedName

data class MoneyTransferRequest(
    @SerializedName("receiver_id") val receiverId: Int,
    @SerializedName("amount") val amount: Int
)
