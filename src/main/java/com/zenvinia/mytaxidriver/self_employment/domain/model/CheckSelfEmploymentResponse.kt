/*
 * Gson reads is_self_employed into status and warning_message into message; either stays null when
 * absent.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CheckSelfEmploymentResponse(
    @SerializedName("is_self_employed")
    val status: Boolean? = null,
    @SerializedName("warning_message")
    val message: String? = null
)
