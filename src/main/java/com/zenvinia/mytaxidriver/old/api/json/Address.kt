package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A point of an order ("from", "to", route points) as the server sends it.
 */
data class Address(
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
