/*
 * Holds the JSON reply to a job-accept request as a Gson-mapped data class. It carries the order
 * details (client, route points, tariff, payment, fixed and predicted prices, promo and bonus
 * data) together with outcome fields such as the message, error id, status and cancel order id.
 * Each property takes its JSON key from @SerializedName; message has none, so it maps by its own
 * name.
 */
package com.zenvinia.mytaxidriver.order_accept.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.api.json.OrderHistoryItem
import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderRequest
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.old.model.AirConditioner
import com.zenvinia.mytaxidriver.old.model.Client
import com.zenvinia.mytaxidriver.old.model.ClientBonus
import com.zenvinia.mytaxidriver.old.model.FixedPriceUnits
import com.zenvinia.mytaxidriver.old.model.Payment
import com.zenvinia.mytaxidriver.old.model.PromoInfo
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder

data class JobAcceptResult(
    @SerializedName("air_conditioner")
    @Expose
    val airConditioner: AirConditioner? = null,
    @SerializedName("client")
    @Expose
    val client: Client? = null,
    @SerializedName("fixed_client_price")
    @Expose
    val fixedClientPrice: Long? = null,
    @SerializedName("fixed_price_units")
    @Expose
    val fixedPriceUnits: FixedPriceUnits? = null,
    @SerializedName("payment_type")
    @Expose
    val payment: Payment? = null,
    @SerializedName("route_points")
    @Expose
    val routePoints: RoutePoints? = null,
    @SerializedName("taxi-tarif")
    @Expose
    val tariffOrder: TariffOrder,
    @SerializedName("cancel_order_id")
    @Expose
    val cancelOrderId: Long = 0,
    @Expose
    val message: String? = null,
    @SerializedName("error_id")
    @Expose
    val errorId: String? = null,
    @SerializedName("promo_info")
    @Expose
    val promoInfo: PromoInfo? = null,
    @SerializedName("client_bonus")
    @Expose
    val clientBonus: ClientBonus? = null,
    @SerializedName("predicted_price")
    @Expose
    val predictedPrice: Long = 0,

    @SerializedName("job")
    var job: OrderHistoryItem? = null,
    @SerializedName("status_id")
    @Expose
    var statusId: Int = 0,
    @SerializedName("order_from")
    @Expose
    var orderFrom: Int = 0,
    @SerializedName("order_details")
    @Expose
    var activeOrderRequest: ActiveOrderRequest? = null
)
