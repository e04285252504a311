/*
 * Holds Gson-mapped delivery options plus sender and recipient ClientInfo, and is open so
 * DeliveryPriceDetails can extend it.
 */
package com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class DeliveryDetails(
    @SerializedName("door_to_door")
    @Expose
    val doorToDoor: Boolean,
    @SerializedName("contactless_delivery")
    @Expose
    val contactlessDelivery: Boolean,
    @SerializedName("sender_info")
    @Expose
    val senderInfo: ClientInfo,
    @SerializedName("recipient_info")
    @Expose
    val recipientInfo: ClientInfo
) {
    var id: Long = 0
}
