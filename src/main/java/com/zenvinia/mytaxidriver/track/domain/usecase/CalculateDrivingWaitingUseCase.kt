/*
 * Tracks and bills waiting time for the current order while it is being driven. Driving intents
 * and location updates start or stop a one-second periodic timer, and a minute tick can stop it.
 * The timer measures time since order.waitingTimeStart, adds waiting time to the order in steps
 * and persists it through updateOrderUseCase. It also emits the elapsed milliseconds on
 * timerSharedFlow. MyTaxiDriver.order and the running flag are the state shared by every path.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.receiveEventHandler
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.core.util.extension.launchPeriodicAsync
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.presentation.extensions.toSecond
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.domain.usecase.UpdateOrderUseCase
import com.zenvinia.mytaxidriver.order.presentation.driving.OrderDrivingContract
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class CalculateDrivingWaitingUseCase @Inject constructor(
    private val updateOrderUseCase: UpdateOrderUseCase
){

    /**
     * Handle to the periodic job, kept so that a stop can cancel it.
     */
    private var fetchWaitingTimer: Deferred<Unit>? = null
    /**
     * Guards against launching a second periodic job while one is active.
     */
    private var isWaitingTimerRunning = false

    /**
     * With no replay, values emitted while nobody collects are dropped.
     */
    private val _timerSharedFlow = MutableSharedFlow<Long?>()
    val timerSharedFlow: SharedFlow<Long?> = _timerSharedFlow.asSharedFlow()

    suspend operator fun invoke(intent: OrderDrivingContract.Intent) {
        if (intent == OrderDrivingContract.Intent.StartWaiting) startDrivingWaitingTimer()
        else if (intent == OrderDrivingContract.Intent.StopWaiting) {
            cancelDrivingWaitingTimer()
        }
    }

    init {
        receiveEventHandler<Event.MinuteTick> {
            minuteTickHandler()
        }
        receiveEventHandler<Event.LocationUpdate> { value ->
            locationUpdateHandler(value)
        }
    }

    private suspend fun minuteTickHandler() {
        // A positive SWITCHED_OFF_GPS_TIME means GPS is recorded as off; waiting stops once that
        // lasts past the timeout.
        if (CommonPrefModel.SWITCHED_OFF_GPS_TIME > 0 &&
            TimeUtil.currentTimeMillis() - CommonPrefModel.SWITCHED_OFF_GPS_TIME >
            CommonPrefModel.SWITCHED_OFF_GPS_TIME_OUT
        )
            cancelDrivingWaitingTimer()
    }

    private suspend fun locationUpdateHandler(value: Event.LocationUpdate) {
        if (MyTaxiDriver.order == null) return
        // Only orders of type 3 are timed; other orders cancel the job and return.
        if (MyTaxiDriver.order?.type?.toInt() != 3) {
            fetchWaitingTimer?.cancel()
            return
        }
        // At or below 12 km/h, a fixed-price order only gets EnableWaiting and no timer is
        // started.
        if (value.value.speedKmHour <= CALCULATE_FLOOR && MyTaxiDriver.order?.usedFixedPrice == true) {
            sendEvent(Event.EnableWaiting)
        } else if (value.value.speedKmHour <= CALCULATE_FLOOR) {
            startDrivingWaitingTimer()
        } else {
            if (MyTaxiDriver.order?.usedFixedPrice == true) {
                sendEvent(Event.DisableWaiting)
            }
            if (isWaitingTimerRunning) {
                cancelDrivingWaitingTimer()
            }
        }
    }

    private suspend fun startDrivingWaitingTimer() {
        val order = MyTaxiDriver.order ?: return
        // Zero means no wait is in progress, so a new start time is stored and persisted; a
        // nonzero stored start lets the timer resume from it.
        if (order.waitingTimeStart == 0L) {
            order.waitingTimeStart = TimeUtil.currentTimeMillis()
            updateOrderUseCase(order)
        }
        if (!isWaitingTimerRunning) {
            isWaitingTimerRunning = true
            val waitingTimeStart = order.waitingTimeStart
            var currentWaiting = 0L
            fetchWaitingTimer = CoroutineScope(Dispatchers.IO).launchPeriodicAsync(
                TimeUnit.SECONDS.toMillis(1)
            ) {
                currentWaiting = TimeUtil.currentTimeMillis() - waitingTimeStart
                // Each tick runs its work in a separate coroutine, so a suspending emit or update
                // does not hold up the periodic loop.
                CoroutineScope(Dispatchers.IO).launch {
                    // Nothing is billed during the first 180000 ms of waiting.
                    if (currentWaiting - DRIVING_WAITING_TIME > 0 && currentWaiting > 0) {
                        Logger.appendLog("Process stop : waiting eta:$currentWaiting")
                        val second = currentWaiting.toSecond()
                        // Credits only on multiples of 5. If continueWaitingTime is 0 and second
                        // is 185, the delta is 185, which covers the grace span. At 190 the delta
                        // is 5.
                        if (second % CALCULATE_PERIOD == 0L) {
                            val waitingDelta = (second - order.continueWaitingTime)
                            order.addWaitingTime(waitingDelta)
                            order.continueWaitingTime = second
                            updateOrderUseCase(order)
                        }
                    }
                    _timerSharedFlow.emit(currentWaiting)
                }
            }
        }
    }

    /**
     * Clears both start fields and persists them, so the next start begins a fresh wait.
     */
    private suspend fun cancelDrivingWaitingTimer() {
        val order = MyTaxiDriver.order ?: return
        fetchWaitingTimer?.cancel()
        isWaitingTimerRunning = false
        order.waitingTimeStart = 0L
        order.continueWaitingTime = 0L
        updateOrderUseCase(order)
        CoroutineScope(Dispatchers.IO).launch {
            // Collectors see 0 and then null, which marks the timer as cleared.
            _timerSharedFlow.emit(0)
            _timerSharedFlow.emit(null)
        }
    }
}

private const val CALCULATE_PERIOD = 5
/**
 * Compared with speedKmHour.
 */
private const val CALCULATE_FLOOR = 12
private const val DRIVING_WAITING_TIME = 180000
