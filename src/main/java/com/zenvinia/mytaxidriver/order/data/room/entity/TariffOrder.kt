/*
 * Holds one pricing tariff, both as a row of the Room tariff_order table and as a Gson-mapped JSON
 * object. @SerializedName gives the JSON key for most fields, and every field defaults to zero
 * except the conditioner flag.
 */
package com.zenvinia.mytaxidriver.order.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "tariff_order")
class TariffOrder {
    @PrimaryKey
    @Expose
    var id: Long = 0
    @Expose
    @SerializedName("air_condition_price_per_km")
    var airConditionPricePerKm: Long = 0
    @Expose
    @SerializedName("door_to_door_price")
    var doorToDoor: Long = 0
    @Expose
    @SerializedName("driving_cost_per_minute")
    var drivingCostPerMinute: Long = 0
    @Expose
    @SerializedName("surge_price")
    var surgePrice: Long = 0
    @Expose
    @SerializedName("vgorode")
    var inCityCost: Int = 0
    @Expose
    @SerializedName("zagorodom")
    var outCityCost: Int = 0
    @Expose
    @SerializedName("minimalka")
    var minimalCost: Int = 0
    @Expose
    @SerializedName("vk_min")
    var freeTransitLength: Float = 0f
    @Expose
    @SerializedName("ojidaniy_minut")
    var waitingCost: Int = 0
    @Expose
    @SerializedName("vk_ojidaniy")
    var freeWaitingTime: Int = 0
    @Expose
    @SerializedName("min_speed_for_wait")
    var waitingDetermineSpeed: Float = 0f
    @Expose
    @SerializedName("min_time_for_find")
    var waitingDetermineInterval: Int = 0
    @Expose
    var conditionerEnabledByDefault: Boolean = true
}
