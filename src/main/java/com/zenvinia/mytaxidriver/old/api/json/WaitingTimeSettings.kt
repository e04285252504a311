/*
 * Gson model of two waiting-time switch-off values, one for the arrived state and one for the
 * driving state. Both default to 0 when the JSON omits them.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WaitingTimeSettings : Json() {
    @Expose
    @SerializedName("arrived_min_waiting_time_switchoff")
    var arrivedMinWaitingTimeSwitchoff: Int = 0
        private set
    @Expose
    @SerializedName("driving_min_waiting_time_switchoff")
    var drivingMinWaitingTimeSwitchoff: Int = 0
        private set
}
