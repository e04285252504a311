/*
 * Delay-reason list payload: the reasons themselves, their count, and the server's limit_exceeded
 * flag.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.remote.response

import com.google.gson.annotations.SerializedName

data class ReasonDelayListResponse(
    @SerializedName("limit_exceeded") val limitExceeded: Boolean,
    @SerializedName("reasons") val reasonItems: List<ReasonItem>,
    @SerializedName("count") val count: Int
)
