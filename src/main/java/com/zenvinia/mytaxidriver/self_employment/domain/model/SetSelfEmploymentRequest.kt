/*
 * Holds the fields of a self-employment registration request as a Parcelable value, and Gson maps
 * it to JSON through each @SerializedName, so personalNumber travels as personalNum and
 * confirmationCode as confirmCode.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlinx.parcelize.Parcelize

/**
 * Every field except driverId defaults to null. driverId's default reads CommonPrefModel.driverId
 * each time the constructor runs without it, not once when the class loads.
 */
@Parcelize
data class SetSelfEmploymentRequest(
    @SerializedName("personalNum")
    var personalNumber: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("confirmCode")
    var confirmationCode: String? = null,
    @SerializedName("ns10Code")
    var ns10Code: Int? = null,
    @SerializedName("ns11Code")
    var ns11Code: Int? = null,
    @SerializedName("villageCode")
    var villageCode: Int? = null,
    @SerializedName("addressActivity")
    var addressActivity: String? = null,
    @SerializedName("faceIdKey")
    var faceIdKey: String? = null,
    @SerializedName("driver_id")
    var driverId: Long = CommonPrefModel.driverId
) : Parcelable
