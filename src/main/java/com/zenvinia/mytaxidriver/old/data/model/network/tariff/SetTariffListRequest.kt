/*
 * Request body listing tariffs under the tariffs key, each sent as tariff_id plus an is_enabled
 * flag.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.tariff

import com.google.gson.annotations.SerializedName

class SetTariffListRequest(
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
