/*
 * Gson response holding one status string, keyed by its field name.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.payme

import com.google.gson.annotations.Expose

data class PaymentTypeResponse(
    @Expose
    val status: String
)
