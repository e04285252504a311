/*
 * Holds the day and night mode hours, read as strings from day_mode_hour and night_mode_hour.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.SerializedName

data class TimeModeSettings(
    @SerializedName("day_mode_hour")
    val dayModeHour: String,
    @SerializedName("night_mode_hour")
    val nightModeHour: String
)
