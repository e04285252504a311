/*
 * Extends DeliveryDetails with a door_to_door_price string and forwards the four shared values
 * unchanged to the parent constructor, so the parent's JSON keys still apply.
 */
package com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class DeliveryPriceDetails(
    doorToDoor: Boolean,
    contactlessDelivery: Boolean,
    senderInfo: ClientInfo,
    recipientInfo: ClientInfo,
    @SerializedName("door_to_door_price")
    @Expose
    val doorToDoorPrice: String
) : DeliveryDetails(doorToDoor, contactlessDelivery, senderInfo, recipientInfo)
