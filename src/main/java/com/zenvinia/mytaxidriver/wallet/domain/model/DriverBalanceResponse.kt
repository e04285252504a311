/*
 * Driver balance and last fill date as nullable strings, implementing Serializable for Java object
 * serialization.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DriverBalanceResponse(
    @SerializedName("balance") val balance: String? = null,
    @SerializedName("last_fill_date") val lastFillDate: String? = null
) : Serializable
