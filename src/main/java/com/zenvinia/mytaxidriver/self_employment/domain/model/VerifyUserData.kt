/*
 * Holds identity-document details nested inside a face-verification reply.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Properties take other JSON keys: birthDate reads bithDate as spelled, passportNumber reads
 * docNumber and passportSeries reads docSeria.
 */
@Parcelize
data class VerifyUserData(
    @SerializedName("bithDate")
    val birthDate: String? = null,
    @SerializedName("docNumber")
    val passportNumber: String? = null,
    @SerializedName("docSeria")
    val passportSeries: String? = null
) : Parcelable
