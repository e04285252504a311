/*
 * Driver status reply; statuses may be null, so callers must handle a missing list.
 */
package com.zenvinia.mytaxidriver.photo_control.data.remote.response

import com.google.gson.annotations.SerializedName

data class PhotoControlDriverStatusResponse(
    @SerializedName("is_valid") val isValid: Boolean,
    val statuses: List<Status>?,
    val count: Int
)
