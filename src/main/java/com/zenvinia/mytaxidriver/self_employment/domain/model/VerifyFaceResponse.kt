/*
 * Holds a face-verification reply parsed by Gson, carrying a face_id_key value and nested
 * VerifyUserData.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so a key missing from the JSON stays null.
 */
@Parcelize
data class VerifyFaceResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("face_id_key")
    val faceIdKey: String? = null,
    @SerializedName("data")
    val data: VerifyUserData? = null
) : Parcelable
