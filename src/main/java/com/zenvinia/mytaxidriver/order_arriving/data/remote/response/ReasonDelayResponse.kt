/*
 * Reply to a delay submission: a success flag and message text.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.remote.response

import com.google.gson.annotations.Expose

data class ReasonDelayResponse(
    @Expose val success: Boolean,
    @Expose val message: String
)
