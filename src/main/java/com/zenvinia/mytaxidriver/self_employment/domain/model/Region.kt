/*
 * Holds a region's numeric code and its names in several languages, mapped from JSON by Gson field
 * names and passed between Android components as a Parcelable.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Region(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nameUz")
    val nameUz: String? = null,
    @SerializedName("nameRu")
    val nameRu: String? = null,
    @SerializedName("nameLatn")
    val nameLatin: String? = null
): Parcelable {
    fun doesMatchSearchQuery(query:String): Boolean {
        val matchingCombinations = listOf(
            "${nameUz?.first()}",
            "${nameRu?.first()}",
            nameLatin?.first().toString(),
            nameLatin.toString(),
            nameUz.toString(),
            nameRu.toString(),
        )
        // Matching ignores case, so "TOSH" matches "Toshkent"; an empty query matches every
        // region, because any string starts with an empty prefix.
        return matchingCombinations.any {
            it.startsWith(query, ignoreCase = true)
        }
    }
}
