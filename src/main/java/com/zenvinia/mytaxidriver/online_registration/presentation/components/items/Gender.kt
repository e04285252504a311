/*
 * A two-constant enum that can be put into a Parcel, writing its constant name on the way out and
 * looking it up again with valueOf on the way back in.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import android.os.Parcel
import android.os.Parcelable

enum class Gender(val genderName: String) : Parcelable {
    MALE(
        genderName = "male"
    ), FEMALE(
        genderName = "female"
    );

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes name, such as MALE, not genderName, such as male, so valueOf on read gets an
        // exact constant name.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Gender> {
        override fun createFromParcel(parcel: Parcel): Gender {
            // A null string fails at !!, and an unknown name makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Gender?> {
            return arrayOfNulls(size)
        }
    }

}
