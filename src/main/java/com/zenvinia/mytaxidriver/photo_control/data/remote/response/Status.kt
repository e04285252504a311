/*
 * Gson fills these five fields from a JSON object and matches unannotated ones by their property
 * names.
 */
package com.zenvinia.mytaxidriver.photo_control.data.remote.response

import com.google.gson.annotations.SerializedName

data class Status(
    val name: String,
    val status: String,
    val comment: String,
    @SerializedName("photo_control_type_id")
    val photoControlTypeId: Int,
    @SerializedName("name_alias")
    val alias: String
)
