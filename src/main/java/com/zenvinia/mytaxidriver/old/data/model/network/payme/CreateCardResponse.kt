/*
 * Gson response holding only a status string, read from the JSON key status.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.payme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateCardResponse(
    @SerializedName("status")
    @Expose
    val status: String
)
