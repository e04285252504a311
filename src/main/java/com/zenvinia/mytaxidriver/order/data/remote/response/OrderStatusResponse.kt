/*
 * Reply to an order status query: a status, nested order data, and an optional error id, message,
 * cancelled order id and payment type. The payment type is read from a capitalized PaymentType
 * key.
 */
package com.zenvinia.mytaxidriver.order.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderStatusResponse(
    @Expose
    val status:   String,
    @Expose
    val data :OrderData,
    @SerializedName("error_id")
    @Expose
    val errorId: String?,
    @Expose
    val message: String?,
    @SerializedName("cancel_order_id")
    @Expose
    val cancelOrderId :Long?,
    @SerializedName("PaymentType")
    @Expose
    val paymentType:String?
){
    class OrderData(
        @Expose
        val `object` :OrderObject,

    ){
        /**
         * Innermost order entry with its id and status id, each defaulting to 0 in Kotlin
         * construction.
         */
        class OrderObject(
            @Expose
            val id : Long=0L,
            @SerializedName("status_id")
            @Expose
            val statusId:Int=0
        )
    }
}
