/*
 * Gson model of an address lookup reply, holding a success string and a nested payload.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.addressNameLatLon

import com.google.gson.annotations.SerializedName

data class AddressNameLatLon(
    @SerializedName("success")
    val success: String,
    @SerializedName("data")
    val data: Data
){
    /**
     * Joins district, street and address with ", " separators; city, region and country are left
     * out.
     */
    fun getAddress():String{
        return data.myObject.district.plus(", ").plus(data.myObject.street).plus(", ").plus(data.myObject.address)
    }
}
