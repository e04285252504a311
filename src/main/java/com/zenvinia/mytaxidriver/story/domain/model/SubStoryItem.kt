/*
 * Holds one sub-story entry, built by Gson from JSON or rebuilt from an Android Parcel, and may
 * embed a SubStoryDetail. writeToParcel emits a fixed sequence of flags, ints and strings, and the
 * Parcel constructor consumes that sequence in the same order. The nested detail is written and
 * read in the middle of this sequence by delegating to SubStoryDetail's own parceling. Any field
 * added, removed or reordered must change both sides together.
 */
package com.zenvinia.mytaxidriver.story.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubStoryItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("story_id")
    val storyId: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("text_position")
    val textPosition: String? = null,
    @SerializedName("content_type")
    val contentType: String? = null,
    @SerializedName("content_url")
    val contentUrl: String? = null,
    @SerializedName("show_duration_seconds")
    val showDurationSeconds: Int? = null,
    @SerializedName("details")
    val details: SubStoryDetail? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("additional_info")
    val additionalInfo: String? = null,
): Parcelable {
    /**
     * Mirrors writeToParcel field for field: two flagged ints, five strings, a flagged duration,
     * a flagged nested detail, then two strings.
     */
    constructor(parcel: Parcel) : this(
        // nullable values are preceded by a presence flag
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) SubStoryDetail.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Each nullable Int costs one flag int, plus the value only when it is present. An item whose
     * three Ints are all null therefore writes just three zeros in those slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (storyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storyId)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(textPosition)
        parcel.writeString(contentType)
        parcel.writeString(contentUrl)
        if (showDurationSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showDurationSeconds)
        }
        // The nested detail's fields are written inline right after its flag, so they sit between
        // this item's duration and link. The constructor hands the parcel to
        // SubStoryDetail.CREATOR at that same point before reading link.
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        }
        parcel.writeString(link)
        parcel.writeString(additionalInfo)
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents. Only ints and
     * strings are written here, including those of the nested detail.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when rebuilding the object.
     * ViewStoryResponse also calls it directly for each list element.
     */
    companion object CREATOR : Parcelable.Creator<SubStoryItem> {
        override fun createFromParcel(parcel: Parcel): SubStoryItem {
            return SubStoryItem(parcel)
        }

        override fun newArray(size: Int): Array<SubStoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
