/*
 * Gson model of general settings that extends JsonResult. It carries nullable thresholds and
 * nested waiting, time-mode and tracking settings, plus an FCM token flag. Absent keys leave the
 * nullable fields null.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeneralSettings : JsonResult() {
    @Expose
    @SerializedName("energy_yellow_threshold")
    val energyYellowThreshold: Long? = null

    @Expose
    @SerializedName("energy_green_threshold")
    val energyGreenThreshold: Long? = null

    @Expose
    @SerializedName("waiting_time_settings")
    val waitingTimeSettings: WaitingTimeSettings? = null

    @Expose
    @SerializedName("fixedprice_recalculate_price")
    val fixedPriceRecalculate: Long? = null

    @Expose
    @SerializedName("time_mode_settings")
    private val timeModeSettings: TimeModeSettings? = null

    /**
     * Defaults to false when the response omits fcm_token_exists.
     */
    @SerializedName("fcm_token_exists")
    @Expose
    val fcmTokenExists: Boolean = false

    @SerializedName("tracking_settings")
    @Expose
    val trackingSettings: TrackingSettings? = null
}
