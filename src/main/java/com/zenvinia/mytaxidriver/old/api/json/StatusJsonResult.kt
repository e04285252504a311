/*
 * Gson model of a status reply. isError is true only when result equals "error", so a null or any
 * other result reads as not an error.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose

class StatusJsonResult : Json() {
    @Expose
    var result: String? = null
        private set
    @Expose
    var message: String? = null
        private set
    @Expose
    var id: Int? = null
        private set
    @Expose
    val time : String = ""

    val isError: Boolean
        get() = "error" == result
}
