/*
 * Message envelope that pairs a message type and a sequence number with one order read from the
 * order key.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KazanAddJsonResult(
    @Expose
    @SerializedName("mess_type")
    val type: String,

    @Expose
    @SerializedName("order")
    val job: KazanAddOrder,

    @Expose
    @SerializedName("sequence_num")
    val sequenceNum: Long
) : Json()
