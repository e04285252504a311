/*
 * Moves an order from waiting to driving once the client is on board, and returns the server's
 * answer as a one-shot cold flow, so nothing runs until it is collected. It first stamps the start
 * time, turns waiting time beyond the tariff's free allowance into charged waiting, and saves the
 * order. It then stops tracking, sums the tracked distance since arrival and sends it to the
 * repository. On a successful response, a returned error id that names the active order clears the
 * active-order preferences and raises a cancellation event. Any other successful response restarts
 * tracking, marks the order as driving and saves the on-board times.
 */
package com.zenvinia.mytaxidriver.order_departure.domain.usecase.impl

import android.os.Bundle
import android.os.SystemClock
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase
import com.zenvinia.mytaxidriver.order_departure.data.remote.request.OrderClientOnBoardRequest
import com.zenvinia.mytaxidriver.order_departure.domain.repository.OrderDepartureRepository
import com.zenvinia.mytaxidriver.order_departure.domain.usecase.ClientOnBoardUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.GetLocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClientOnBoardUseCaseImpl @Inject constructor(
    private val orderDepartureRepository: OrderDepartureRepository,
    private val saveOrderUseCase: SaveOrderUseCase,
    private val settingUseCase: SaveSettingUseCase,
    private val getLocationUseCase: GetLocationUseCase,
) : ClientOnBoardUseCase {

    /**
     * Kept on the instance and reset in invoke before summing, so each call sends only the
     * distance of its own track.
     */
    private var runningDistance = 0.0

    override fun invoke(order: Order, tariffOrder: TariffOrder): Flow<ResultData<OrderStatusResponse>> =
        flow {
            order.apply {
                startLocationTime = TimeUtil.currentTimeMillis()
            }

            var difference: Long = 0
            // A negative value is only reported to analytics. It still reaches the check below,
            // where the difference comes out negative and no waiting field is set.
            if (order.continueWaitingTime < 0) {
                val bundle = Bundle().apply {
                    putLong("waiting", order.continueWaitingTime / 1000)
                    putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                }
                Firebase.analytics.logEvent("d_waiting_minus", bundle)
            }
            // The millisecond waiting time is cut down to whole seconds before the free allowance
            // is subtracted. For example, 300000 ms with freeWaitingTime 120 gives 300 - 120 =
            // 180, which becomes the waiting time. With an allowance of 400 the result is -100 and
            // both fields keep their old values.
            if ((order.continueWaitingTime / 1000 - tariffOrder.freeWaitingTime).also {
                    difference = it
                } > 0) {
                order.apply {
                    waitingTime = difference
                    pickupWaitingTime = difference
                }
            }
            // Zeroed before the save so the same waiting time is not converted again on a later
            // call.
            order.continueWaitingTime = 0
            // Persisted before the network call, so the start time and waiting survive even if the
            // request fails.
            saveOrderUseCase(order)

            var tmpLocation: TrackLocation? = null

            sendEvent(Event.StopTracking)

            runningDistance = 0.0
            // Sum the distances between consecutive track points recorded since arrival
            getLocationUseCase(CommonPrefModel.ORDER_ARRIVED_TIME, 0)?.forEach {
                // The first point only seeds tmpLocation. A track of zero or one points, or a null
                // result, leaves the distance at 0.0.
                if (tmpLocation != null) runningDistance += it.distanceTo(tmpLocation!!)

                tmpLocation = it
            }

            sendEvent(Event.StopTracking)
            // toLong truncates toward zero, so 1234.9 is sent as 1234.
            val response =
                orderDepartureRepository.clientOnBoard(OrderClientOnBoardRequest(runningDistance.toLong()))

            // On a failed result the order and preferences are left as saved above, and the
            // failure is still emitted to the collector.
            if (response is ResultData.Success) {
                Logger.appendLog("order departure success")
                Logger.appendLog(response.toString())
                // Both conditions must hold. An error id whose cancelOrderId belongs to a
                // different order falls to the else branch and is handled as a normal boarding.
                if (response.t.errorId != null && CommonPrefModel.ACTIVE_ORDER_ID == response.t.cancelOrderId) {
                    CommonPrefModel.HAS_ACTIVE_ORDER = false
                    CommonPrefModel.IS_BORDER_ORDER = false
                    CommonPrefModel.ACTIVE_ORDER_ID = 0
                    // An empty value clears the stored active order type, matching the reset flags
                    // above.
                    settingUseCase(Setting(C.ACTIVE_ORDER_TYPE, ""))
                    sendEvent(Event.OrderCancelByUser(response.t.cancelOrderId))
                    val bundle = Bundle().apply {
                        putLong("item_id", order.id)
                        putString("method", "OrderDeparture")
                        putString("status", "canceled")
                    }
                    MyTaxiDriver.mFirebaseAnalytics?.logEvent("select_item", bundle)
                } else {
                    // Restarts the tracking that was stopped before the distance was read, so the
                    // trip itself is recorded.
                    sendEvent(Event.StartTracking)
                    order.apply {
                        isClientOnBoardSent = true
                        type = Order.DRIVING
                    }
                    val bundle = Bundle().apply {
                        putLong("item_id", order.id)
                        putString("method", "OrderDeparture")
                        putString("status", "done")
                    }
                    MyTaxiDriver.mFirebaseAnalytics?.logEvent("select_item", bundle)
                    order.clientOnBoardTimeString = DateUtil.currentTimeText
                    order.clientOnBoardTime = TimeUtil.currentTimeMillis()
                    // Stores the boot-relative clock next to the wall-clock time, giving a timer
                    // that wall-clock changes do not shift.
                    CommonPrefModel.ORDER_CLIENT_ON_BOARD_TIME_ELAPSED = SystemClock.elapsedRealtime()
                    CommonPrefModel.ORDER_CLIENT_ON_BOARD_TIME = TimeUtil.currentTimeMillis()
                    saveOrderUseCase(order)
                    // Stores 3 as the active order type, whereas the cancel branch stores an empty
                    // value.
                    settingUseCase(Setting(C.ACTIVE_ORDER_TYPE, 3))
                }
            }
            // Emitted once in every case, success or failure.
            emit(response)
        }
}
