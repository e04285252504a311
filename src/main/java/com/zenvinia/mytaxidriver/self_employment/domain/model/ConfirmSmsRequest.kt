/*
 * Holds the personal number, phone number and SMS confirmation code of a confirmation request;
 * each field is nullable and defaults to null, so any can be left out.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmSmsRequest(
    @SerializedName("personalNum")
    val personalNumber: String? = null,

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("confirmCode")
    val confirmCode: String? = null,
)
