/*
 * One history entry mapped by Gson from snake_case JSON keys; every field is nullable with a null
 * default, so keys missing from the JSON stay null, and time and tariffColor are kept as raw
 * strings.
 */
package com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models

import com.google.gson.annotations.SerializedName

data class History (
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("driver_id")
    val driverId: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("order_id")
    val orderId: Int? = null,
    @SerializedName("rate")
    val rate: Int? = null,
    @SerializedName("tariff_color")
    val tariffColor: String? = null,
    @SerializedName("tariff_name")
    val tariffName: String? = null,
    @SerializedName("time")
    val time: String? = null
)
