/*
 * Describes an order with its tariff, both addresses, alert colour, orientir and optional energy
 * and delivery details, mapped to JSON keys through Gson. The constructor sets the tariff, order
 * id and pickup address. Most other fields have private setters, so only Gson fills them. The
 * class implements Serializable, so Java serialization also needs the non-null referenced objects
 * to be serializable.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.api.json.Address
import com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery.DeliveryDetails
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder
import java.io.Serializable

class OrderWithAlertColorAndOrientir(
    tariffOrder: TariffOrder, orderId: Long,
    fromAddress: Address
) : BaseModel(), Serializable {


    @Expose
    @SerializedName("start_time")
    var startTime: String? = null
        private set

    @Expose
    @SerializedName("class")
    var tariffName: String? = null
        private set

    @Expose
    @SerializedName("description")
    var description: String? = null
        private set

    @Expose
    var distance = 0.0
        private set

    @Expose
    var time = 0
        private set

    @Expose
    @SerializedName("from")
    val fromAddress: Address

    @Expose
    @SerializedName("to")
    var toAddress: Address? = null
        private set

    @Expose
    var comment: String? = null
        private set

    @Expose
    @SerializedName("class_alias")
    var aliasName: String? = null
        private set

    @Expose
    var orientir: String? = null
        private set

    /**
     * The key is "taxi-tarif". This field stays a public var, so unlike orderId and fromAddress it
     * can be replaced after construction.
     */
    @Expose
    @SerializedName("taxi-tarif")
    var tariffOrder: TariffOrder

    @Expose
    @SerializedName("order_id")
    val orderId: Long

    @Expose
    @SerializedName("alert_color")
    var alertColor: String? = null
        private set

    /**
     * Unlike its neighbours, this flag has a public setter, so any code can change it.
     */
    @Expose
    @SerializedName("air_conditioner")
    var isAirConditioner = false

    @Expose
    @SerializedName("energy")
    var energy: Energy? = null
        private set

    @Expose
    @SerializedName("delivery_detail")
    var deliveryDetails: DeliveryDetails? = null
        private set

    /**
     * The three properties have no initializers, so they must be assigned here; orderId and
     * fromAddress are vals and get their only value in this block.
     */
    init {
        this.tariffOrder = tariffOrder
        this.orderId = orderId
        this.fromAddress = fromAddress
    }
}
