/*
 * Holds one village record read from JSON under the given Gson keys, tests it against a search
 * prefix, and passes it between Android components as a Parcelable. writeToParcel and CREATOR must
 * keep the same field order: code, four names, soato, sector. Each nullable Int is preceded by a
 * 0/1 presence flag.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Village(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("name_uz_cyrl")
    val nameUzCyrillic: String? = null,
    @SerializedName("nameRu")
    val nameRu: String? = null,
    @SerializedName("name_uz_latn")
    val nameUzLatin: String? = null,
    @SerializedName("soato")
    val soato: Int? = null,
    @SerializedName("sector")
    val sector: Int? = null
) : Parcelable {
    fun doesMatchSearchQuery(query: String): Boolean {
        // Returns true if any of the first letters or full names starts with the query, ignoring
        // case. For example, "Olmazor" matches "ol" through the full name and "O" through the
        // first letter. An empty query matches every village.
        val matchingCombinations = listOf(
            "${name?.first()}",
            "${nameRu?.first()}",
            "${nameUzLatin?.first()}",
            "$nameUzLatin",
            "$name",
            "$nameRu"
        )
        return matchingCombinations.any {
            it.startsWith(query, ignoreCase = true)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Village> {
            override fun createFromParcel(parcel: Parcel): Village {
                // Reads in exactly the written order. For each nullable Int, the flag is read
                // first and the value is read only when the flag is nonzero.
                return Village(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Village?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null and no value follows. For example, a code of 1712 writes 1 and then
        // 1712.
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }

        parcel.writeString(name)
        parcel.writeString(nameUzCyrillic)
        parcel.writeString(nameRu)
        parcel.writeString(nameUzLatin)

        if (soato == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(soato)
        }

        if (sector == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sector)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
