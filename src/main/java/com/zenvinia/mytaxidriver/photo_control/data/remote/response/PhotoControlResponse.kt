/*
 * Photo control type settings; the JSON key object_names fills objects, and
 * check_time_interval_days is a whole number of days.
 */
package com.zenvinia.mytaxidriver.photo_control.data.remote.response

import com.google.gson.annotations.SerializedName

data class PhotoControlResponse(
    @SerializedName("allowed_to_order")
    val allowedToOrder: Boolean,
    @SerializedName("check_time_interval_days")
    val checkTimeIntervalDays: Int,
    val id: Int,
    val name: String,
    @SerializedName("object_names")
    val objects: List<PhotoControlObject>
)
