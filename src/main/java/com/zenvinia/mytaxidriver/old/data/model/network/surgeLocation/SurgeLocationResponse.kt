/*
 * Gson response carrying a result string and per-tariff surge prices.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.surgeLocation

import com.google.gson.annotations.Expose

data class SurgeLocationResponse(
    @Expose
    val result: String,
    @Expose
    val tariffs: List<Tariff>
)
