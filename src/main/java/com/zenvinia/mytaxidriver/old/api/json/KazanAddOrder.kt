/*
 * Order model read by Gson, with times, payment type, distances, tariff data, prices, an
 * air-conditioning flag, a comment and pickup and destination addresses. Several property names
 * differ from their JSON keys; for example, alertColor comes from tariff_color. It extends
 * BaseModel and is Serializable, and its address fields use KazanAddAddress, which is also
 * Serializable.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.model.BaseModel
import java.io.Serializable

/**
 * surgePrice, rideTime, rideDistance, comment and toAddress may be null, so callers must check
 * them, while fromAddress, totalPrice and the tariff alias and color are declared non-null. The
 * defaults in this constructor apply only when Kotlin code calls it and leaves those arguments
 * out.
 */
data class KazanAddOrder(
    @Expose
    @SerializedName("id")
    val orderId: Long,

    @Expose
    @SerializedName("create_time")
    val createTime: String,

    @Expose
    @SerializedName("expire_time")
    val expireTime: String,

    @Expose
    @SerializedName("payment_type")
    val paymentType: String,

    @Expose
    @SerializedName("time")
    val time: Int,

    @Expose
    @SerializedName("distance")
    val distance: Double,

    @Expose
    @SerializedName("ride_time")
    val rideTime: Int? = null,

    @Expose
    @SerializedName("ride_distance")
    val rideDistance: Double? = null,

    @Expose
    @SerializedName("tariff_alias")
    val tariffAlias: String,

    @Expose
    @SerializedName("tariff_name")
    val tariffName: String = "",

    @Expose
    @SerializedName("tariff_color")
    val alertColor: String,

    @Expose
    @SerializedName("surge_price")
    val surgePrice: Long?,

    @Expose
    @SerializedName("total_price")
    val totalPrice: Long,

    @Expose
    @SerializedName("conditioner")
    val isAirConditioner: Boolean,

    @Expose
    @SerializedName("comment")
    val comment: String? = null,

    @Expose
    @SerializedName("from")
    val fromAddress: KazanAddAddress,

    @Expose
    @SerializedName("to")
    val toAddress: KazanAddAddress? = null
) : BaseModel(), Serializable
