/*
 * Measures how long the driver waits on the way to the client for an order of type 2. A ticker
 * publishes the elapsed milliseconds on timerSharedFlow each second and periodically saves the
 * waiting seconds and price details. Location updates from the event bus and one launch at
 * construction both go through initTimer. initTimer starts the timer, pauses it above 12 km/h,
 * adds up the distance between fixes, and sends the client-on-board dialog event once that
 * distance exceeds 500. Paused time is kept in the order's continueWaitingTime so that a restarted
 * timer resumes from it; the ClientOnBoard intent resets these fields.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.receiveEventHandler
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.core.util.extension.launchPeriodicControlled
import com.zenvinia.mytaxidriver.core.util.extension.isRunning
import com.zenvinia.mytaxidriver.core.util.wrapper.toActiveOrderRequest
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import com.zenvinia.mytaxidriver.old.presentation.extensions.toSecond
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveActiveOrderDetailUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase
import com.zenvinia.mytaxidriver.order_departure.presentation.contract.OrderDepartureContract
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class CalculateDepartureWaitingUseCase @Inject constructor(
    private val saveOrderUseCase: SaveOrderUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val saveActiveOrderDetailUseCase: SaveActiveOrderDetailUseCase,
) {

    private var job: Job? = null
    private var isWaitingTimerRunning = false
    private var fetchWaitingTimer: Job? = null

    /**
     * A replay of 1 lets a collector that subscribes late receive the latest elapsed value
     * straight away.
     */
    private val _timerSharedFlow = MutableSharedFlow<Long>(1)
    val timerSharedFlow = _timerSharedFlow.asSharedFlow()

    private var prevLoc: TrackLocation? = null

    init {
        receiveEventHandler<Event.LocationUpdate> { update ->
            if (MyTaxiDriver.order == null) {
                return@receiveEventHandler
            }

            // An order of any other type cancels the handler's own coroutine and the pending emit
            // job, so no further updates are processed.
            if (MyTaxiDriver.order?.type != 2) {
                coroutineContext.cancel()
                job?.cancel()
                return@receiveEventHandler
            }

            initTimer(update.value)
        }

        CoroutineScope(Dispatchers.IO).launch {
            initTimer()
        }
    }

    private suspend fun initTimer(loc: TrackLocation? = null) {
        // Falls back to the current location when no update is passed, and does nothing if neither
        // is available.
        val location = loc ?: getCurrentLocationUseCase() ?: return
        val order = MyTaxiDriver.order ?: return
        startDrivingWaitingTimer(order)
        if (location.speedKmHour > 12 && isWaitingTimerRunning) {
            pauseDepartureWaitingTimer(order)
        }
        // The first call only records prevLoc; each later call adds the distance from the previous
        // fix to the order.
        prevLoc?.let { order.addDistanceToClient(location.distanceTo(it).toDouble()) }
        prevLoc = location
        if (order.distance > 500.0) {
            sendEvent(Event.ShowClientOnBoardDialog)
        }
    }

    suspend operator fun invoke(intent: OrderDepartureContract.Intent) {
        when (intent) {
            OrderDepartureContract.Intent.ClientOnBoard -> {
                val order = MyTaxiDriver.order
                order?.let {
                    // The resets run before the pause, so pauseDepartureWaitingTimer sees
                    // waitingDepartureTimeStart as 0. It then only cancels the ticker and clears
                    // the flag, without adding any time.
                    it.continueWaitingTime = -1
                    it.waitingDepartureTimeStart = 0
                    it.waitingTimeStart = 0
                    pauseDepartureWaitingTimer(it)
                    coroutineContext.cancel()
                }
                job?.cancel()

                isRunning = false
            }
            else -> { }
        }
    }

    private suspend fun pauseDepartureWaitingTimer(order: Order) {
        // The running flag stops a second pause from adding the same segment twice. The time since
        // waitingDepartureTimeStart is banked: a start of 10_000 and now 70_000 adds 60_000 ms.
        if (isWaitingTimerRunning && fetchWaitingTimer?.isCancelled != true) {
            fetchWaitingTimer?.cancel()
            isWaitingTimerRunning = false
            if (order.waitingDepartureTimeStart == 0L) {
                return
            }

            val eta = TimeUtil.currentTimeMillis() - order.waitingDepartureTimeStart
            order.continueWaitingTime += eta
            Logger.appendLog("Process stop : waiting eta:$eta")
            order.waitingDepartureTimeStart = 0
            saveOrderUseCase(order)
        }
    }

    private suspend fun startDrivingWaitingTimer(order: Order) {
        if (order.waitingDepartureTimeStart == 0L) {
            order.waitingDepartureTimeStart = TimeUtil.currentTimeMillis()
            saveOrderUseCase(order)
        }

        // The old flag value is read and the flag set to true under one lock, so only the caller
        // that saw false launches a ticker.
        if (synchronized(this) { !isWaitingTimerRunning.also { isWaitingTimerRunning = true } }) {
            isRunning = true

            val stable = order.waitingDepartureTimeStart
            var currentWaiting = 0L
            // Ticks once a second, publishing the elapsed waiting time
            fetchWaitingTimer = CoroutineScope(Dispatchers.IO).launchPeriodicControlled(TimeUnit.SECONDS.toMillis(1L)) {
                // Elapsed time is now plus banked time minus the start. For example, a start of
                // 1_000_000, banked 30_000 and now 1_090_000 give 120_000 ms.
                currentWaiting = TimeUtil.currentTimeMillis() + order.continueWaitingTime - stable
                job = CoroutineScope(Dispatchers.IO).launch {
                    _timerSharedFlow.emit(currentWaiting)
                    val tariff = order.tariffOrder ?: return@launch
                    val orderPrice = OrderPrice()
                    val second = currentWaiting.toSecond()
                    val waitingTime = second - tariff.freeWaitingTime
                    // Saves whenever seconds past the free period are a multiple of 5. Kotlin's %
                    // keeps the sign, so counts still inside the free period, such as -5, also
                    // match.
                    if (waitingTime % 5 == 0L) {
                        order.waitingTime = second
                        order.pickupWaitingTime = second
                        saveOrderUseCase(order)
                    }
                    // Sends price details only at non-negative multiples of 120 and only for the
                    // active order. For example, free 180 s and 300 s elapsed give 120, so it
                    // sends.
                    if (waitingTime >= 0L && waitingTime % 120 == 0L && order.id == CommonPrefModel.ACTIVE_ORDER_ID) {
                        orderPrice.pickupWaitingTime = waitingTime
                        orderPrice.waitingTime = waitingTime
                        orderPrice.freeWaitingTime = tariff.freeWaitingTime.toLong()
                        orderPrice.usedFixedPrice = order.usedFixedPrice
                        orderPrice.orderId = order.id
                        saveActiveOrderDetailUseCase(orderPrice.toActiveOrderRequest())
                    }
                }
            }
        }
    }
}
