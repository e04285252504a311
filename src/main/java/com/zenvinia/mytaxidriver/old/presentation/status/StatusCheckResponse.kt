/*
 * Status-check reply with an optional Gson-exposed error, and a non-null error shows the
 * fragment's error icon.
 */
package com.zenvinia.mytaxidriver.old.presentation.status

import com.google.gson.annotations.Expose
import com.zenvinia.mytaxidriver.old.api.json.JsonResult
import com.zenvinia.mytaxidriver.old.data.model.network.errorCodes.Error

class StatusCheckResponse : JsonResult() {
    @Expose
    var error: Error? = null
        private set
}
