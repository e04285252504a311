/*
 * Holds one story as returned from JSON, with its nested details and sub-story list, and can be
 * passed through an Android Parcel. writeToParcel encodes every nullable field with a leading
 * presence flag, and the Parcel constructor reads them back in the same order. The nested
 * StoryDetails and each SubStoryItem parcel themselves inline at their positions. A top-level
 * extension converts the response into StoriesByUserDetailed.
 */
package com.zenvinia.mytaxidriver.story.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewStoryResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("cta_text")
    val ctaText: String? = null,
    @SerializedName("cta_url")
    val ctaUrl: String? = null,
    @SerializedName("details")
    val details: StoryDetails? = null,
    @SerializedName("sub_stories")
    val subStories: List<SubStoryItem>? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // nullable values are preceded by a presence flag
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StoryDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { SubStoryItem.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(icon)
        parcel.writeString(title)
        // isActive takes two ints: null writes 0, true writes 1,1 and false writes 1,0. The reader
        // turns any non-zero second int into true.
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        parcel.writeString(ctaText)
        parcel.writeString(ctaUrl)
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        }
        // The list is written as a flag, a count, then each item's fields back to back. An empty
        // list writes 1,0 and reads back as an empty list, not null. The reader's List(size)
        // builder calls createFromParcel once per index, in order.
        if (subStories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subStories.size)
            for (item in subStories) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewStoryResponse> {
        override fun createFromParcel(parcel: Parcel): ViewStoryResponse {
            return ViewStoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<ViewStoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Maps this response onto StoriesByUserDetailed positionally, passing false as the fifth argument.
 * A null subStories becomes an empty list, so the result never carries null there.
 */
fun ViewStoryResponse.toStoriesByUserDetailed() = StoriesByUserDetailed(
    id,
    icon,
    title,
    isActive,
    false,
    ctaText,
    ctaUrl,
    details,
    subStories ?: listOf()
)
