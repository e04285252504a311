/*
 * Parsed ETA reply extending JsonResult; outside code can read distance and eta but cannot set
 * them, and etaMinute has no outside access.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.api.json.JsonResult

class ETAResponse : JsonResult() {
    @Expose
    var distance: Double = 0.0
        private set

    @Expose
    var eta: Long = 0
        private set

    @Expose
    @SerializedName("eta_minute")
    private var etaMinute: Long = 0
}
