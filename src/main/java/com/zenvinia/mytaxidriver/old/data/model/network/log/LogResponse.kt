/*
 * Holds a reply as two strings, data and status, both marked for Gson.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.log

import com.google.gson.annotations.Expose

data class LogResponse(
    @Expose val data: String,
    @Expose val status: String

)
