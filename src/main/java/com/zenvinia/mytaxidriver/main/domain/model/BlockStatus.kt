/*
 * Holds a driver's blocked flag and reason parsed from JSON; absent keys leave fields null.
 */
package com.zenvinia.mytaxidriver.main.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlockStatus(
    @SerializedName("is_blocked")
    val isBlocked: Boolean? = null,
    @SerializedName("block_reason")
    val blockReason: String? = null,
) : Serializable
