/*
 * Carries two integers, start and skip, which Gson writes under keys of the same names.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.debitCredit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DebitCreditRequest(
    @Expose @SerializedName("start") val start: Int,
    @Expose @SerializedName("skip") val skip: Int
)
