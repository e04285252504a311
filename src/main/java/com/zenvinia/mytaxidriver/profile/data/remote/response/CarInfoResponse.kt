/*
 * Gson model of car details; every field is nullable with a null default, so a missing JSON key
 * yields null. @Expose only matters when Gson excludes unannotated fields.
 */
package com.zenvinia.mytaxidriver.profile.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CarInfoResponse(
    @Expose
    @SerializedName("car_color")
    val carColor: String? = null,
    @Expose
    @SerializedName("car_name")
    val carName: String? = null,
    @Expose
    @SerializedName("car_plate")
    val carPlate: String? = null,
    @Expose
    @SerializedName("car_year")
    val carYear: Int? = null
)
