/*
 * Gson response with two booleans: the key is_enough maps to status, while success keeps its own
 * field name.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.payme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentAmountResponse(
    @SerializedName("is_enough")
    @Expose
    val status: Boolean,

    @Expose
    val success: Boolean
)
