/*
 * Gson model of a client, where name and phone stay mutable after parsing and the other fields do
 * not.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.SerializedName

data class Client(
    var name: String?,
    val status: String?,
    val trusted: Boolean,
    @SerializedName("user_pic")
    val userImg: String?,
    var phone: String?,
)
