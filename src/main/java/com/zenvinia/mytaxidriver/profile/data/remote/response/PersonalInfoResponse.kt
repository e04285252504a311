/*
 * Holds a driver's personal details as parsed from a JSON response.
 */
package com.zenvinia.mytaxidriver.profile.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PersonalInfoResponse(

    @SerializedName("first_name")
    @Expose
    val firstName: String? = null,

    @SerializedName("last_name")
    @Expose
    val lastName: String? = null,

    @SerializedName("passport_number")
    @Expose
    val passportNumber: String? = null,

    @Expose
    val patronymic: String? = null,

    @Expose
    val pinfl: String? = null,

    @SerializedName("registration_date")
    @Expose
    val registrationDate: String? = null

)
