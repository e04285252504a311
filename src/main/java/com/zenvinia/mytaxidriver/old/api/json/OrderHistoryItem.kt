/*
 * Gson model of one order-history entry. The tariff (key taxi-tarif), order id and pickup address
 * come through the constructor. The other fields keep their defaults unless the JSON sets them,
 * and their setters are private, so code outside the class can only read them. Only tariffOrder
 * stays writable. The class implements Serializable.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder
import java.io.Serializable

open class OrderHistoryItem(
    @Expose
    @SerializedName("taxi-tarif")
    var tariffOrder: TariffOrder,

    @Expose
    @SerializedName("order_id")
    val orderId: Long,

    @Expose
    @SerializedName("from")
    val fromAddress: Address
): Serializable {

    @Expose
    @SerializedName("class")
    var tariffName: String? = null
        private set

    @SerializedName("start_time")
    @Expose
    var startTime: String? = null
        private set

    @Expose
    var distance: Double = 0.0
        private set

    @Expose
    var description: String? = null
        private set

    @Expose
    var time: Int = 0
        private set

    @SerializedName("to")
    @Expose
    var toAddress: Address? = null
        private set
}
