/*
 * Gson model holding an integer id and the geojson field as one unparsed string.
 */
package com.zenvinia.mytaxidriver.presentation.geozone

import com.google.gson.annotations.SerializedName

data class GeoJsonResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("geojson") val geojson: String
)
