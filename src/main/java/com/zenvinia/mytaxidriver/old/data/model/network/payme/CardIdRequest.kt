/*
 * Gson request body that sends one integer card identifier under the key card_id.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.payme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardIdRequest(
    @SerializedName("card_id")
    @Expose
    val cardId: Int,
)
