/*
 * One expected object of a photo control type, with its camera type.
 */
package com.zenvinia.mytaxidriver.photo_control.data.remote.response

import com.google.gson.annotations.SerializedName

data class PhotoControlObject(

    @SerializedName("camera_type")
    val cameraType: String,
    val name: String,
)
