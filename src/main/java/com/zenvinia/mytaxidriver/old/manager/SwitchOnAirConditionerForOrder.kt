/*
 * Handles a server request to turn on an order's air conditioner. The order is taken from memory
 * when the ids match and from the database otherwise. Cancelled or missing orders are ignored.
 * Otherwise the manual flag is set, the order saved, a sound played and an event posted.
 */
package com.zenvinia.mytaxidriver.old.manager

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.order.data.room.entity.Order

internal suspend fun BaseManager.switchOnAirConditionerForOrder(orderId: Long) {
    val order: Order? =
        if (MyTaxiDriver.order != null && orderId == MyTaxiDriver.order?.id) {
            MyTaxiDriver.order
        } else {
            getOrderDbViewModel().getOrderAsync(orderId)
        }

    if (order != null && !cancelledOrder(order)) {
        // This tests isSwitchONAirConditioner but sets isSwitchONManuallyAirConditioner. When the
        // first is already true, nothing is saved, played or sent.
        if (!order.isSwitchONAirConditioner && orderId == order.id) {
            order.isSwitchONManuallyAirConditioner = true
            getOrderDbViewModel().update(order)
            MyTaxiDriver.playSound(R.raw.message_new)
            sendEvent(Event.ServerRequestSwitchOnAirConditioner(orderId))
        }
    }
}
