/*
 * Story entry that Gson fills from the SerializedName keys and that is packed into a Parcel by
 * hand. writeToParcel and the Parcel constructor must handle the fields in exactly the same order
 * and format. Nullable numbers and booleans carry a 0/1 presence flag before their value, strings
 * are written as they are, details is flagged and then nested, and sub-stories go as a count
 * followed by each item.
 */
package com.zenvinia.mytaxidriver.story.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoriesByUserDetailed(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("is_viewed") val isViewed: Boolean? = null,
    @SerializedName("cta_text") val ctaText: String? = null,
    @SerializedName("cta_url") val ctaUrl: String? = null,
    @SerializedName("details") val details: StoryDetails? = null,
    @SerializedName("sub_stories") val subStories: List<SubStoryItem> = emptyList(),
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order, taking each flag before its value. If id was
     * written as 1 then 42, the first readInt sees 1 and the second yields 42. A flag of 0 yields
     * null and nothing more is read for that field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StoryDetails(parcel),
        mutableListOf<SubStoryItem>().apply {
            repeat(parcel.readInt()) {
                add(SubStoryItem.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Booleans are stored as ints after their flag, so isActive = false becomes 1 then 0, while
     * null becomes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(icon)
        parcel.writeString(title)
        if (isActive == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        if (isViewed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isViewed) 1 else 0)
        }
        parcel.writeString(ctaText)
        parcel.writeString(ctaUrl)
        if (details == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        }
        // The count tells the reader how many SubStoryItem entries to rebuild; an empty list
        // writes only 0.
        parcel.writeInt(subStories.size)
        subStories.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoriesByUserDetailed> {
        override fun createFromParcel(parcel: Parcel): StoriesByUserDetailed {
            return StoriesByUserDetailed(parcel)
        }

        override fun newArray(size: Int): Array<StoriesByUserDetailed?> {
            return arrayOfNulls(size)
        }
    }


}
