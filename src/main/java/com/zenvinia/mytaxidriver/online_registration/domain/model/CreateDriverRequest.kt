/*
 * Holds the data for creating a driver, filled in step by step: every field is a nullable var with
 * a null default, so an empty instance can be made first and then set field by field. Gson's
 * SerializedName gives each field its snake_case JSON key, and Parcelable lets the instance be
 * passed in a Bundle.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads the constructor properties, which here are all of them; regionId is a
 * Long to match Region.id, while the other ids are Int.
 */
@Parcelize
data class CreateDriverRequest(
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("patronymic")
    var patronymic: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("driver_license_number")
    var driverLicenseNumber: String? = null,
    @SerializedName("driver_license_begin_date")
    var driverLicenseBeginDate: String? = null,
    @SerializedName("driver_license_end_date")
    var driverLicenseEndDate: String? = null,
    @SerializedName("car_model_id")
    var carModelId: Int? = null,
    @SerializedName("car_year")
    var carYear: String? = null,
    @SerializedName("car_color_id")
    var carColorId: Int? = null,
    @SerializedName("fuel_id")
    var fuelId: Int? = null,
    @SerializedName("air_conditioner")
    var airConditioner: Boolean? = null,
    @SerializedName("vehicle_registration_plate")
    var vehicleRegistrationPlate: String? = null,
    @SerializedName("vehicle_license_number")
    var vehicleLicenseNumber: String? = null,
    @SerializedName("passport_number")
    var passportNumber: String? = null,
    @SerializedName("pinfl")
    var pinfl: String? = null,
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("region_id")
    var regionId: Long? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("taxi_license_number")
    var taxiLicenseNumber: String? = null,
    @SerializedName("taxi_license_expire_date")
    var taxiLicenseExpireDate: String? = null
) : Parcelable
