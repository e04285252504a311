/*
 * Address text plus coordinates mapped from the JSON keys lat and lon; every constructor field has
 * a default, so an empty instance can be built.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.order

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation

@Keep
data class Address(
    @Expose
    var address: String = "",
    @Expose
    @SerializedName("lat")
    var latitude: Double = 0.0,
    @Expose
    @SerializedName("lon")
    var longitude: Double = 0.0
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
     */
    var finished = false
    /**
     * Builds a fresh TrackLocation from the current coordinates on every read.
     */
    val location: TrackLocation
        get() = TrackLocation(latitude, longitude)
}
