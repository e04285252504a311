/*
 * One selectable delay reason, with a name and description in each of Uzbek, English and Russian,
 * plus a logo string and a cancel_order flag; Gson can leave these non-null fields null when keys
 * are absent.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.remote.response

import com.google.gson.annotations.SerializedName

data class ReasonItem(
    val id: Int,
    val reason: String,
    @SerializedName("cancel_order") val cancelOrder: Boolean,
    @SerializedName("name_uz") val nameUz: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("name_ru") val nameRu: String,
    @SerializedName("description_uz") val descriptionUz: String,
    @SerializedName("description_en") val descriptionEn: String,
    @SerializedName("description_ru") val descriptionRu: String,
    val logo: String,
)
