/*
 * Holds a personal number and a phone number for an SMS send request, both optional and null by
 * default.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SendSmsRequest (
    @SerializedName("personalNum")
    val personalNumber: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
)
