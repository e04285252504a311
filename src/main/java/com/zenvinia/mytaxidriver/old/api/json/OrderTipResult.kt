/*
 * Gson model of a tip message. The keys order_id, tip_amount and mess_type fill fields that
 * default to 0, 0 and an empty string.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderTipResult : JsonResult() {
    @Expose
    @SerializedName("order_id")
    var orderId : Long = 0
        private set
    @Expose
    @SerializedName("tip_amount")
    var tipAmount : Int = 0
        private set
    @Expose
    @SerializedName("mess_type")
    val messType : String = ""
}
