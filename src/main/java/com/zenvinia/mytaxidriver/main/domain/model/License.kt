/*
 * License state from the server: whether it is active, illegal orders and deadline days left, and
 * cost.
 */
package com.zenvinia.mytaxidriver.main.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null when their keys are absent.
 */
data class License(
    @SerializedName("license_active")
    val licenseIsActive: Boolean? = null,
    @SerializedName("illegal_orders_left")
    val illegalOrdersLeft: Int? = null,
    @SerializedName("deadline_days_left")
    val deadLineDaysLeft: Int? = null,
    @SerializedName("license_cost")
    val licenseCost: Long? = null,
) : Serializable
