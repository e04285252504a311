/*
 * Switches an order's payment to cash. The order is the in-memory current order when its id
 * matches orderId, and is otherwise loaded from the database. The payment alias and localized
 * title are then rewritten, the order is saved, and a PaymentTypeChangeToCash event is posted.
 */
package com.zenvinia.mytaxidriver.old.manager

import android.content.res.Configuration
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import org.json.JSONObject
import java.util.Locale

internal suspend fun BaseManager.setCashPaymentFromJson(orderId: Long, jsonObject: JSONObject) {
    val order: Order? =
        if (MyTaxiDriver.order != null && orderId == MyTaxiDriver.order?.id) {
            MyTaxiDriver.order
        } else {
            getOrderDbViewModel().getOrderAsync(orderId)
        }

    // An order whose payment is null also passes this check. The ?. assignments then do nothing,
    // but the order is still saved and the event still sent.
    if (order != null && order.payment?.alias != "cash") {
        order.payment?.alias = "cash"
        val config: Configuration = MyTaxiDriver.context.getResources().getConfiguration()
        config.setLocale(Locale(CommonPrefModel.APP_LANGUAGE))
        order.payment?.title = MyTaxiDriver.context.resources.getString(R.string.cash)

        getOrderDbViewModel().update(order)
        // The event carries order_id from the payload, which is 0 when absent, not the orderId
        // parameter.
        sendEvent(Event.PaymentTypeChangeToCash(jsonObject.optLong("order_id")))
    }
}
