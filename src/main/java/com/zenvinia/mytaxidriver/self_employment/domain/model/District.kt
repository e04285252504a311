/*
 * Holds a district's numeric codes and several name fields, is parcelable so it can pass between
 * Android components, and tests whether a search query begins any of its names.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class District(
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("nameUz")
    val nameUz: String? = null,

    @SerializedName("nameRu")
    val nameRu: String? = null,

    @SerializedName("nameLatn")
    val nameLatin: String? = null,

    @SerializedName("ns10Code")
    val ns10Code: Int? = null,

    @SerializedName("soato")
    val soato: Int? = null,
) : Parcelable {
    fun doesMatchSearchQuery(query: String): Boolean {
        return sequenceOf(
            nameUz?.first().toString(),
            nameRu?.first().toString(),
            nameLatin?.first().toString(),
            nameLatin.toString(),
            nameUz.toString(),
            nameRu.toString(),
        ).any {
            // The comparison ignores case, so the query "ab" matches a name "Abc". An empty query
            // matches every entry, and a one-letter query also matches the first-letter entries.
            it.startsWith(query, ignoreCase = true)
        }
    }
}
