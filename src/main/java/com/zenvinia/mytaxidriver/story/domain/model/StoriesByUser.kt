/*
 * Parcelable wrapper for a list of detailed stories. It writes the item count and then each story
 * in order, and reads them back in that same sequence.
 */
package com.zenvinia.mytaxidriver.story.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StoriesByUser(val stories: List<StoriesByUserDetailed>) : Parcelable {

    /**
     * Reads the count written first, then builds that many StoriesByUserDetailed from the same
     * parcel. This relies on each item consuming exactly its own fields; a count of 0 gives an
     * empty list.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<StoriesByUserDetailed>().apply {
            repeat(parcel.readInt()) {
                add(StoriesByUserDetailed(parcel))
            }
        }
    )

    /**
     * The size must come first so the reading constructor knows how many items follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stories.size)
        stories.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoriesByUser> {
        override fun createFromParcel(parcel: Parcel): StoriesByUser {
            return StoriesByUser(parcel)
        }

        override fun newArray(size: Int): Array<StoriesByUser?> {
            return arrayOfNulls(size)
        }

    }



}
