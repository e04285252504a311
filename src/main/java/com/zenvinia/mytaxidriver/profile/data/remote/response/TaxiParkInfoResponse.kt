/*
 * Holds the taxi park's name, phone number and address as parsed from a JSON response.
 */
package com.zenvinia.mytaxidriver.profile.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TaxiParkInfoResponse(

    @Expose
    val address: String? = null,

    @SerializedName("taxi_park_name")
    @Expose
    val taxiParkName: String? = null,

    @SerializedName("taxi_park_phone")
    @Expose
    val taxiParkPhone: String? = null

)
