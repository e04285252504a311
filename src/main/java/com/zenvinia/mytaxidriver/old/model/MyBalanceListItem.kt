/*
 * Gson model of one balance list entry with order, amount, payment type, amount type, comment,
 * time and name, each mapped to its snake_case JSON key.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyBalanceListItem : BaseModel() {
    @SerializedName("order_id")
    @Expose
    var orderId: String? = null
        /**
         * The setter is private, so Gson fills this field by reflection and other code can only
         * read it.
         */
        private set

    @SerializedName("amount")
    @Expose
    var amount: String? = null
        private set

    @SerializedName("type_pay")
    @Expose
    var typePay: String? = null
        private set

    @SerializedName("type_amount")
    @Expose
    var typeAmount: String? = null
        private set

    @SerializedName("comment")
    @Expose
    var comment: String? = null
        private set

    /**
     * Unlike the nullable strings, time is a non-null Long that stays 0 when absent.
     */
    @SerializedName("time")
    @Expose
    var time: Long = 0
        private set

    @SerializedName("name")
    @Expose
    var name: String? = null
        private set
}
