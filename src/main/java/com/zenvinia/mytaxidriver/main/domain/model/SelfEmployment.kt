/*
 * Serializable model read by Gson from the snake_case JSON keys shown; each field defaults to
 * null, so keys missing from the JSON stay null.
 */
package com.zenvinia.mytaxidriver.main.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SelfEmployment(
    @SerializedName("is_self_employed")
    val isSelfEmployed: Boolean? = null,
    @SerializedName("illegal_orders_left")
    val illegalOrdersLeft: Int? = null,
    @SerializedName("deadline_days_left")
    val deadLineDaysLeft: Int? = null
): Serializable
