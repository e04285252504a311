/*
 * Cancels an order at the arriving stage and cleans up local state once the server confirms.
 * cancel builds an OrderCancelRequest from the status id and returns the repository's flow with
 * side effects attached to it. Each Success result resets the arrival time and logs an analytics
 * event. It then marks the order as DECLINED and saves it, and clears the active-order preferences
 * and setting. Results that are not Success pass through unchanged with no side effects, and none
 * of this runs until a caller collects the flow.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderCancelRequest
import com.zenvinia.mytaxidriver.order_arriving.domain.repository.OrderArrivingRepository
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.OrderCancelUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class OrderCancelUseCaseImpl @Inject constructor(
    private val orderArrivingRepository: OrderArrivingRepository,
    private val saveOrderUseCase: SaveOrderUseCase,
    private val settingUseCase: SaveSettingUseCase
) : OrderCancelUseCase {
    override fun cancel(order: Order, id: Int): Flow<ResultData<OrderStatusResponse>> {
        // This is sent when cancel is called, not when the flow is collected, so tracking stops
        // even if the flow is never collected.
        sendEvent(Event.StopTracking)
        val orderCancelRequest = OrderCancelRequest().apply {
            statusId = id
        }

        // onEach hands every result to the collector unchanged and runs the block once for each
        // Success emission.
        return orderArrivingRepository.cancel(orderCancelRequest).onEach {
            if (it is ResultData.Success) {
                Logger.appendLog("order decline success")
                Logger.appendLog(it.toString())
                CommonPrefModel.ORDER_ARRIVED_TIME = 0
                val bundle = Bundle().apply {
                    putLong(FirebaseAnalytics.Param.ITEM_ID, order.id)
                    putString(FirebaseAnalytics.Param.METHOD, "OrderArriving")
                    putString("status", "canceled")
                }
                MyTaxiDriver.mFirebaseAnalytics?.logEvent(
                    FirebaseAnalytics.Event.SELECT_ITEM,
                    bundle
                )
                sendEvent(Event.StartTracking)
                // The passed-in order object itself is changed to DECLINED before it is saved, so
                // the caller's instance sees the new type too.
                order.type = Order.DECLINED
                saveOrderUseCase(order)
                // Clears every active-order marker, including an empty ACTIVE_ORDER_TYPE setting,
                // so no order stays flagged as active after the cancel.
                CommonPrefModel.IS_BORDER_ORDER = false
                CommonPrefModel.HAS_ACTIVE_ORDER = false
                CommonPrefModel.ACTIVE_ORDER_ID = 0
                settingUseCase(Setting(C.ACTIVE_ORDER_TYPE, ""))
            }

        }
    }
}
