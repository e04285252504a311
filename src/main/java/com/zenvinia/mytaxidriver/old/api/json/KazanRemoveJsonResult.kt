/*
 * Gson maps the keys mess_type, order_id and sequence_num onto the three immutable fields of this
 * Json subclass.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KazanRemoveJsonResult(
    @SerializedName("mess_type")
    @Expose
    val type : String,
    @SerializedName("order_id")
    @Expose
    val orderId : Long,
    @SerializedName("sequence_num")
    @Expose
    val sequenceNum : Long
) : Json()
