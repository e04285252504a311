/*
 * Holds one sub-story detail record that Gson fills from JSON keys and that can travel through an
 * Android Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: four strings, then a flagged Int. Changing one side without the other misreads
 * every later value.
 */
package com.zenvinia.mytaxidriver.story.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubStoryDetail(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("text_position")
    val textPosition: String? = null,
    @SerializedName("youtube_url")
    val youtubeVideoId: String? = null,
    @SerializedName("sub_story_id")
    val subStoryId: Int? = null,
): Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which keeps each read lined up with the
     * matching write below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // nullable Int: presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(textPosition)
        parcel.writeString(youtubeVideoId)
        // A null id writes only 0, while 7 writes 1 then 7. This lets the reader tell null apart
        // from a real 0 without consuming an extra int.
        if (subStoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subStoryId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubStoryDetail> {
        override fun createFromParcel(parcel: Parcel): SubStoryDetail {
            return SubStoryDetail(parcel)
        }

        override fun newArray(size: Int): Array<SubStoryDetail?> {
            return arrayOfNulls(size)
        }
    }
}
