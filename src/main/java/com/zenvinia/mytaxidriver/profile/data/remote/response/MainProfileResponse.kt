/*
 * Holds the driver's main profile as parsed from a JSON response, with a nested License and
 * SelfEmployedStatus.
 */
package com.zenvinia.mytaxidriver.profile.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MainProfileResponse(
    @SerializedName("car_name")
    @Expose
    val carName: String? = null,

    @SerializedName("car_plate")
    @Expose
    val carPlate: String? = null,

    @SerializedName("driver_id")
    @Expose
    val driverId: String? = null,

    @Expose
    val energy: Int? = null,

    @SerializedName("full_name")
    @Expose
    val fullName: String? = null,

    @SerializedName("phone_number")
    @Expose
    val phoneNumber: String? = null,

    @Expose
    val photo: String? = null,

    @Expose
    val rating: Double? = null,

    @SerializedName("taxi_park_name")
    @Expose
    val taxiParkName: String? = null,

    @SerializedName("license")
    @Expose
    val license: License? = null,

    @SerializedName("self_employed_status")
    @Expose
    val selfEmployedStatus: SelfEmployedStatus? = null,

    )
