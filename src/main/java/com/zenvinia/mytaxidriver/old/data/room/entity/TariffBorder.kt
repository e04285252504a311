/*
 * Holds one tariff's cost parameters, filled by Gson from the snake_case JSON keys named in each
 * annotation; id, tariff id, per-minute cost and the waiting thresholds are read-only.
 */
package com.zenvinia.mytaxidriver.old.data.room.entity

import com.google.gson.annotations.SerializedName

data class TariffBorder(
    @SerializedName("id") val id: Long,
    @SerializedName("tariff_id") val tariffId: Long,
    @SerializedName("minimal_cost") var minimalCost: Int,
    @SerializedName("included_km") var includedKilometers: Int,
    @SerializedName("included_time") var includedTime: Int,
    @SerializedName("cost_per_km_in") var costPerKmIn: Int,
    @SerializedName("cost_per_km_out") var costPerKmOut: Int,
    @SerializedName("cost_per_minute") val costPerMinute: Int,
    @SerializedName("min_speed_for_wait") val minSpeedForWait: Int,
    @SerializedName("min_time_for_wait") var minTimeForWait: Int
)
