/*
 * Wraps the payload, mapping the JSON key "object" onto myObject.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.addressNameLatLon

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("object")
    val myObject: Object
)
