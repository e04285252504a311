/*
 * Holds the detail of one past order as parsed from a JSON response: payment, cashback and promo
 * amounts, route endpoints with their coordinates, start and finish times, distance and waiting
 * figures, and the parts of the fare. It extends JsonResult, so it is read through the same path
 * as the app's other JSON results. Every field carries @Expose, so a Gson set to skip unannotated
 * fields still fills all of them. The class has a no-argument constructor, so any key missing from
 * the JSON leaves that field at its initial zero, false or null.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.api.json.JsonResult
import com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery.DeliveryPriceDetails

class OrderHistoryItemDetail : JsonResult() {
    @Expose
    @SerializedName("delivery_detail")
    var deliveryDetails: DeliveryPriceDetails? = null

    @Expose
    @SerializedName("payment_title")
    var paymentTitle: String? = null

    @Expose
    @SerializedName("payment_alias")
    var paymentAlias: String? = null

    @Expose
    @SerializedName("cashback_amount")
    var cashbackAmount: Long = 0

    /**
     * The serialized names "from_adres" and "to_adres" must match the server's keys exactly; the
     * Kotlin property names can change without affecting parsing.
     */
    @Expose
    @SerializedName("from_adres")
    var pointA: String? = null

    @Expose
    @SerializedName("to_adres")
    var pointB: String? = null

    /**
     * The coordinates arrive as strings and must be parsed before they are used as numbers; the x
     * and y pairs belong to point A and point B.
     */
    @Expose
    @SerializedName("coordinates_a_x")
    var coordinatesAtoX: String? = null

    @Expose
    @SerializedName("coordinates_a_y")
    var coordinatesAtoY: String? = null

    @Expose
    @SerializedName("coordinates_b_x")
    var coordinatesBtoX: String? = null

    @Expose
    @SerializedName("coordinates_b_y")
    var coordinatesBtoY: String? = null

    @Expose
    @SerializedName("time_order_start")
    var start: String? = null

    @Expose
    @SerializedName("time_order_finished")
    var finish: String? = null

    @Expose
    @SerializedName("promo_cost")
    var promoCost: Long = 0

    /**
     * Only Gson writes this field, through reflection, because the setter is private; Kotlin code
     * can only read it.
     */
    @Expose
    @SerializedName("is_fixed_price")
    var isFixedPrice: Boolean = false
        private set

    @Expose
    @SerializedName("total_cost")
    var totalCost: Long = 0

    @Expose
    @SerializedName("distance")
    var distance: Long = 0

    /**
     * Here distance, waiting and minimum-sum costs and the interest rate are strings, while most
     * other amounts are Long, so doing arithmetic with them means parsing them first.
     */
    @Expose
    @SerializedName("distance_cost")
    var distanceCost: String? = null

    @Expose
    @SerializedName("waiting_time")
    var waitingTime: Long = 0

    @Expose
    @SerializedName("free_waiting_time")
    var freeWaitingTime: Long = 0

    @Expose
    @SerializedName("waiting_cost")
    var waitingCost: String? = null

    @Expose
    @SerializedName("min_sum_by_tarif")
    var minimalka: String? = null

    @Expose
    @SerializedName("air_condition_price")
    var airConditionPrice: Long = 0

    @Expose
    @SerializedName("interest_rate")
    var interestRate: String? = null

    @Expose
    @SerializedName("surge_price")
    var surgePrice: Long = 0

    /**
     * The country-side figures are Double, unlike the Long costs and distance above, so mixing the
     * two needs explicit conversion.
     */
    @Expose
    @SerializedName("country_side_cost")
    var countrySideCost: Double = 0.0

    @Expose
    @SerializedName("country_side_distance")
    var countrySideDistance: Double = 0.0

    @Expose
    @SerializedName("tariff_name")
    var tariffName: String? = null

    @Expose
    @SerializedName("driver_id")
    var driverId: String? = null
}
