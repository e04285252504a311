/*
 * Describes one row of the order-history list as parsed from JSON. All fields are vals, so Kotlin
 * code cannot change them, and Gson fills them through reflection. Several keys differ from the
 * detail model: "point_a" and "point_b" hold the addresses, "order_date" fills start, and
 * totalCost is a String here but a Long there.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderHistoryListItem : BaseModel() {
    @Expose
    @SerializedName("id")
    val id: Long = 0

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("payment_title")
    val paymentTitle: String? = null

    @Expose
    @SerializedName("payment_alias")
    val paymentAlias: String? = null

    /**
     * The type is inferred as Int from the initializer, unlike the Long cashbackAmount in
     * OrderHistoryItemDetail; the same holds for promoCost and distance below.
     */
    @Expose
    @SerializedName("cashback_amount")
    val cashbackAmount = 0

    @Expose
    @SerializedName("point_a")
    val pointA: String? = null

    @Expose
    @SerializedName("point_b")
    val pointB: String? = null

    @Expose
    @SerializedName("coordinates_a_x")
    val coordinatesAtoX: String? = null

    @Expose
    @SerializedName("coordinates_a_y")
    val coordinatesAtoY: String? = null

    @Expose
    @SerializedName("coordinates_b_x")
    val coordinatesBtoX: String? = null

    @Expose
    @SerializedName("coordinates_b_y")
    val coordinatesBtoY: String? = null

    @Expose
    @SerializedName("order_date")
    val start: String? = null

    @Expose
    @SerializedName("finish")
    val finish: String? = null

    @Expose
    @SerializedName("promo_cost")
    val promoCost = 0

    @Expose
    @SerializedName("total_cost")
    val totalCost: String? = null

    @Expose
    @SerializedName("distance")
    val distance = 0

    @Expose
    @SerializedName("tariff_name")
    val tariffName: String? = null

    @Expose
    @SerializedName("interest_rate")
    val interestRate: String? = null

    /**
     * The JSON key is "tariff_color", but the property is named colorTariff.
     */
    @Expose
    @SerializedName("tariff_color")
    val colorTariff: String? = null
}
