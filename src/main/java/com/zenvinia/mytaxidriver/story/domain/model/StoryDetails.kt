/*
 * Details of a story, which Gson fills from the SerializedName keys and which is packed into a
 * Parcel by hand. Four strings are written in declaration order, then storyId as a presence flag
 * and its value. The Parcel constructor reads them back in the same sequence.
 */
package com.zenvinia.mytaxidriver.story.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoryDetails(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("text_position") val textPosition: String? = null,
    @SerializedName("youtube_url") val youtubeVideoId: String? = null,
    @SerializedName("story_id") val storyId: Int? = null,
) : Parcelable {
    /**
     * StoriesByUserDetailed also calls this directly after its own details flag, so it must read
     * exactly the fields that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(textPosition)
        parcel.writeString(youtubeVideoId)
        if (storyId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(storyId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryDetails> {
        override fun createFromParcel(parcel: Parcel): StoryDetails {
            return StoryDetails(parcel)
        }

        override fun newArray(size: Int): Array<StoryDetails?> {
            return arrayOfNulls(size)
        }
    }


}
