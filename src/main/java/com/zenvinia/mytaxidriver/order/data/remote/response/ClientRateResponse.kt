/*
 * Reply to a client rating, holding only a status string.
 */
package com.zenvinia.mytaxidriver.order.data.remote.response

data class ClientRateResponse(
    val status: String
)
