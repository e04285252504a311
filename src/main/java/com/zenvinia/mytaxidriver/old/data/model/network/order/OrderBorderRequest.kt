/*
 * Request body with a driver id and a starting latitude and longitude, sent under the keys
 * driver_id, from_lat and from_lon.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.order

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class OrderBorderRequest(
    @SerializedName("driver_id")
    @Expose
    val driverId:Long,
    @Expose
    @SerializedName("from_lat")
    val fromLat: Double,
    @Expose
    @SerializedName("from_lon")
    val fromLon: Double
)
