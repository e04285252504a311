/*
 * Holds fourteen nullable strings, one for each document, car or selfie photo. Gson maps each
 * property to the snake_case JSON key in its annotation, and the whole set can travel between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel form the round
 * trip. One writes the properties in declaration order and the other reads them back by position
 * into the constructor, so the two sequences must stay aligned.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DriverPhotoControlRequest(
    @SerializedName("passport_front")
    var passportFront: String? = null,
    @SerializedName("passport_back")
    var passportBack: String? = null,
    @SerializedName("license_front")
    var licenceFront: String? = null,
    @SerializedName("license_back")
    var licenceBack: String? = null,
    @SerializedName("tech_passport_front")
    var techPassportFront: String? = null,
    @SerializedName("tech_passport_back")
    var techPassportBack: String? = null,
    @SerializedName("car_outer_front")
    var carOuterFront: String? = null,
    @SerializedName("car_outer_back")
    var carOuterBack: String? = null,
    @SerializedName("car_outer_right")
    var carOuterRight: String? = null,
    @SerializedName("car_outer_left")
    var carOuterLeft: String? = null,
    @SerializedName("car_inner_luggage")
    var carInnerLuggage: String? = null,
    @SerializedName("car_inner_front_seat")
    var carInnerFrontSeat: String? = null,
    @SerializedName("car_inner_back_seat")
    var carInnerBackSeat: String? = null,
    @SerializedName("driver_selfie_photo")
    var driverSelfiePhoto: String? = null

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DriverPhotoControlRequest> {
        /**
         * Fills the constructor purely by position: the first string read becomes passportFront
         * and the fourteenth becomes driverSelfiePhoto. Adding, removing or reordering a property
         * therefore needs the same change here and in writeToParcel, or values land in the wrong
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): DriverPhotoControlRequest =
            DriverPhotoControlRequest(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )

        /**
         * Called by the platform when it rebuilds arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<DriverPhotoControlRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Null properties are written as null strings and read back as null, so an unfilled photo
     * survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.passportFront)
        dest.writeString(this.passportBack)
        dest.writeString(this.licenceFront)
        dest.writeString(this.licenceBack)
        dest.writeString(this.techPassportFront)
        dest.writeString(this.techPassportBack)
        dest.writeString(this.carOuterFront)
        dest.writeString(this.carOuterBack)
        dest.writeString(this.carOuterRight)
        dest.writeString(this.carOuterLeft)
        dest.writeString(this.carInnerLuggage)
        dest.writeString(this.carInnerFrontSeat)
        dest.writeString(this.carInnerBackSeat)
        dest.writeString(this.driverSelfiePhoto)
    }
}
