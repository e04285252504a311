/*
 * Holds immutable, Gson-mapped contact and address details for one party of a delivery, used for
 * both sender and recipient in DeliveryDetails. As a data class it compares and copies by all
 * eight properties, and only name has a default.
 */
package com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClientInfo(
    @SerializedName("name")
    @Expose
    val name: String = "",
    @SerializedName("phone_number")
    @Expose
    val phoneNumber: String,
    @SerializedName("address")
    @Expose
    val address: String,
    @SerializedName("entrance")
    @Expose
    val entrance: String,
    @SerializedName("apartment")
    @Expose
    val apartment: String,
    @SerializedName("floor")
    @Expose
    val floor: String,
    @SerializedName("door_intercom")
    @Expose
    val doorIntercom: String,
    @SerializedName("comment")
    @Expose
    val comment: String
)
