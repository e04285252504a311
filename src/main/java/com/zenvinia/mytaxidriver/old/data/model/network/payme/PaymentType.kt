/*
 * Gson request body that carries one integer under the key payment_type_id.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.payme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentType(
    @SerializedName("payment_type_id")
    @Expose
    val paymentTypeId: Int,
)
