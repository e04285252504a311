/*
 * Serializable address with a street and coordinates, read from the JSON keys address, lat and
 * lon, so it can be stored inside the serializable order.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KazanAddAddress(
    @Expose
    @SerializedName("address")
    val street: String,

    @Expose
    @SerializedName("lat")
    val latitude: Double,

    @Expose
    @SerializedName("lon")
    val longitude: Double
) : Serializable
