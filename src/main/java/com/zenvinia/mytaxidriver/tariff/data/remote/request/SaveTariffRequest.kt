/*
 * Request body that Gson serializes under "tariffs", sending each tariff's id and its enabled flag
 * as an integer.
 */
package com.zenvinia.mytaxidriver.tariff.data.remote.request

import com.google.gson.annotations.SerializedName

class SaveTariffRequest(
    @SerializedName("tariffs")
    val tariff: List<Tariff>
) {
    class Tariff(
        @SerializedName("tariff_id")
        val id: Long,
        @SerializedName("is_enabled")
        val isEnabled: Int
    )
}
