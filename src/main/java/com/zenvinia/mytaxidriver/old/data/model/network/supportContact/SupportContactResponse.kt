/*
 * Reply holding one phone number, read from "phone_number".
 */
package com.zenvinia.mytaxidriver.old.data.model.network.supportContact

import com.google.gson.annotations.SerializedName

data class SupportContactResponse(
    @SerializedName("phone_number")
    val phoneNumber: String
)
