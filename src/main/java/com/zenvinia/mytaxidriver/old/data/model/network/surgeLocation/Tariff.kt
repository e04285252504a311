/*
 * One tariff's surge price, read from the JSON keys tariff_id and surge_price into Long fields.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.surgeLocation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tariff(
    @Expose
    @SerializedName("tariff_id")
    val tariffId: Long,
    @Expose
    @SerializedName("surge_price")
    val surgePrice: Long
)
