/*
 * Marks an order as arrived and fetches the driver's estimated time of arrival at pickup. arrive()
 * sums the distance along the locations tracked since the arrive start time and sends that
 * distance to the repository. It then updates the order, the shared CommonPrefModel values and the
 * settings according to whether the server reports the order as cancelled. getEta() asks the
 * repository for an estimate and writes the result back into the order. Both return cold flows, so
 * their work and side effects run only when a collector collects them.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl

import android.os.Bundle
import android.os.SystemClock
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
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.UpdateOrderUseCase
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.OrderArrivedRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse
import com.zenvinia.mytaxidriver.order_arriving.domain.repository.OrderArrivingRepository
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.ArrivedOrderUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.GetLocationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTime
import javax.inject.Inject

class OrderArrivingUseCaseImpl @Inject constructor(
    private val orderArrivingRepository: OrderArrivingRepository,
    private val getLocationUseCase: GetLocationUseCase,
    private val settingUseCase: SaveSettingUseCase,
    val updateOrderUseCase: UpdateOrderUseCase,
    private val saveOrderUseCase: SaveOrderUseCase,

    ) : ArrivedOrderUseCase {
    /**
     * Shared across calls and reset at the start of each arrive collection, so it only holds the
     * distance of the most recent run.
     */
    private var runningDistance = 0.0
    override fun arrive(order: Order): Flow<ResultData<OrderStatusResponse>> = flow {
        runningDistance = 0.0
        val orderStartArriveTime = CommonPrefModel.ORDER_START_ARRIVE_TIME
        // Adds up the gaps between consecutive points. For points A, B and C the result is d(A,B)
        // + d(B,C). A null list or a single point leaves the distance at 0.
        getLocationUseCase(orderStartArriveTime, 0L)?.let { list ->
            var location: TrackLocation? = null
            list.forEach {
                location?.let { last ->
                    runningDistance += it.distanceTo(last)
                }
                location = it
            }
        }

        // Tracking is stopped before the server call and restarted only in the success branch
        // where the order is not cancelled, so a failed call or a cancellation leaves it stopped.
        sendEvent(Event.StopTracking)
        val timeToArrival = DateTime(orderStartArriveTime).minuteOfDay
        // One bundle is shared by both analytics branches. Only one branch runs, so the keys added
        // by apply never mix.
        val bundle = Bundle().apply {
            putInt("time_to_arrival", timeToArrival)
            putLong("distance_to_arrival", runningDistance.toLong())
        }
        // toLong truncates the distance, so 123.9 is sent as 123.
        val request = OrderArrivedRequest(runningDistance.toLong())
        val data: ResultData<OrderStatusResponse> = orderArrivingRepository.arrived(request)

        // A non-success result changes no order or preference state and is emitted as it is.
        if (data is ResultData.Success) {
            Logger.appendLog("order arrive success")
            Logger.appendLog(data.toString())
            // The order was cancelled while the driver was on the way
            val isOrderCanceled = data.t.errorId != null
                    && CommonPrefModel.ACTIVE_ORDER_ID == data.t.cancelOrderId
            // Both checks are needed. An errorId alone, or a cancellation aimed at a different
            // order id, is treated as a normal arrival.
            if (isOrderCanceled) {
                CommonPrefModel.HAS_ACTIVE_ORDER = false
                CommonPrefModel.IS_BORDER_ORDER = false
                CommonPrefModel.ACTIVE_ORDER_ID = 0L
                settingUseCase(Setting(C.ACTIVE_ORDER_TYPE, ""))
            }
            if (isOrderCanceled) {
                sendEvent(Event.OrderCancelByUser(data.t.cancelOrderId))
                MyTaxiDriver.mFirebaseAnalytics?.logEvent("select_item", bundle.apply {
                    putLong("item_id", order.id)
                    putString("method", "OrderArriving")
                    putString("status", "canceled")
                })
            } else {
                sendEvent(Event.StartTracking)
                MyTaxiDriver.mFirebaseAnalytics?.logEvent("select_item", bundle.apply {
                    putLong("item_id", order.id)
                    putString("method", "OrderArriving")
                    putString("status", "done")
                })
                order.distance = -order.distance
                // The order is saved as ARRIVED before the active order type setting moves to 2.
                order.type = Order.ARRIVED
                order.arrivedTime = TimeUtil.currentTimeMillis()
                order.resetContinueWaitingTime()
                saveOrderUseCase(order)

                settingUseCase(Setting(C.ACTIVE_ORDER_TYPE, 2))

                CommonPrefModel.ARRIVING_RUNNING_DISTANCE = runningDistance.toLong()
                // Stores both wall-clock time and elapsed realtime. The latter keeps counting
                // correctly even if the device clock is changed.
                CommonPrefModel.ORDER_ARRIVED_TIME = TimeUtil.currentTimeMillis()
                CommonPrefModel.ORDER_ARRIVED_TIME_ELAPSED = SystemClock.elapsedRealtime()
            }
        }

        // Emitted in every case, whether the result is a success, a cancellation or a failure.
        emit(data)
    }

    override fun getEta(order: Order, trackLocation: TrackLocation): Flow<ResultData<ETAResponse>> {
        // Goes from the driver's current position to the order's pickup coordinates.
        val eta = HashMap<String, Double>()
        eta["from_lat"] = trackLocation.latitude
        eta["from_lon"] = trackLocation.longitude
        eta["to_lat"] = order.fromLatitude
        eta["to_lon"] = order.fromLongitude
        // The order is mutated and persisted only for Success results, each time one passes
        // through the flow.
        return orderArrivingRepository.getEta(eta).onEach { result ->
            if (result is ResultData.Success) {
                val data = result.t
                order.apply {
                    // toInt drops the fraction, so an eta of 7.8 is stored as 7.
                    arrivingTime = data.eta.toInt()
                    distance = data.distance
                }
                CommonPrefModel.HAS_ORDER_RESTORED = false
                updateOrderUseCase(order)
            }
        }
    }
}
