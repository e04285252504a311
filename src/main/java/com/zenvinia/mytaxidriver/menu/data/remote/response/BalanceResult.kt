/*
 * Adds a string balance to JsonResult; Gson fills it reflectively, so it stays null when the key
 * is missing.
 */
package com.zenvinia.mytaxidriver.menu.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.api.json.JsonResult

class BalanceResult : JsonResult() {
    @Expose
    @SerializedName("balance")
    var balance: String? = null
        private set
}
