/*
 * Gson response that reads the "tariffs" array directly into the Room Tariff entities.
 */
package com.zenvinia.mytaxidriver.tariff.data.remote.response

import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff

data class TariffListResponse(
    @SerializedName("tariffs")
    val tariffList: List<Tariff>
)
