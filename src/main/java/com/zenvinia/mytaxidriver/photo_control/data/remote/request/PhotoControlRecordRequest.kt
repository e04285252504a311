/*
 * Request body for creating a photo control record.
 */
package com.zenvinia.mytaxidriver.photo_control.data.remote.request

import com.google.gson.annotations.SerializedName

data class PhotoControlRecordRequest(
    @SerializedName("driver_id")
    val driverId: Long = 0L,
    @SerializedName("objects")
    val recordObjects: List<RecordObject>,
    @SerializedName("photo_control_type_id")
    val photoControlTypeId: Int,
)
