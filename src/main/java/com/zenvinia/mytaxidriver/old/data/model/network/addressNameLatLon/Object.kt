/*
 * Address parts read by Gson, from house address up to country; only address, street and district
 * feed getAddress.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.addressNameLatLon

import com.google.gson.annotations.SerializedName

data class Object(
    @SerializedName("address")
    val address: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("district")
    val district: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("country")
    val country: String,
)
