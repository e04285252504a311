/*
 * Runs the screen a driver sees after arriving at pickup: it loads the current order into the
 * shared MyTaxiDriver.order and into uiStateFlow, shows the waiting timer, reacts to server
 * broadcast events, and handles putting the client on board, cancelling with a cause and opening
 * the map. Every state change goes through reduce or reduceError, which replace the whole UiState
 * value. The order of calls is fixed: init dispatches GetOrder, and its coroutine dispatches
 * InitAndShowWaiting once the order is loaded. The companion flag activeDepartureActivity is set
 * in init and cleared when a successful on-board or cancel navigates away.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.ChannelScope
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.domain.usecase.GetOrderUseCase
import com.zenvinia.mytaxidriver.order.presentation.Notification
import com.zenvinia.mytaxidriver.order.presentation.dialog.ShowDialog
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.DeclineCausesUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.OrderCancelUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.OpenMapUseCase
import com.zenvinia.mytaxidriver.order_departure.domain.usecase.ClientOnBoardUseCase
import com.zenvinia.mytaxidriver.order_departure.presentation.contract.OrderDepartureContract
import com.zenvinia.mytaxidriver.track.domain.usecase.CalculateDepartureWaitingUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class OrderDepartureViewModelImpl @Inject internal constructor(
    private val getOrderUseCase: GetOrderUseCase,
    private val clientOnBoardUseCase: ClientOnBoardUseCase,
    private val declineCausesUseCase: DeclineCausesUseCase,
    private val calculateDepartureWaitingUseCase: CalculateDepartureWaitingUseCase,
    private val cancelUseCase: OrderCancelUseCase,
    private val openMapUseCase: OpenMapUseCase,
    private val direction: OrderDirection,
    private val getLastLocationUseCase: GetCurrentLocationUseCase
) : ViewModel(), OrderDepartureViewModel {

    /**
     * Starts in the loading state, so the screen shows progress until GetOrder fills in the order.
     */
    override val uiStateFlow: MutableStateFlow<OrderDepartureContract.UiState> =
        MutableStateFlow(OrderDepartureContract.UiState(isLoading = true))
    /**
     * These three jobs are kept so that a repeated dispatch can cancel its old broadcast
     * subscription before opening a new one, and so that onCleared can stop them.
     */
    private var orderUpdatesJob: Job? = null
    private var locationUpdatesJob: Job? = null
    private var dialogUpdatesJob: Job? = null
    /**
     * Builds the next state by running the lambda on the current value, usually a copy with some
     * fields changed, and publishes the result.
     */
    private fun reduce(action: OrderDepartureContract.UiState.() -> OrderDepartureContract.UiState) {
        uiStateFlow.value = uiStateFlow.value.action()
    }

    /**
     * Stamps errorTime with the current time before applying the lambda. This makes the new state
     * differ from the old one even when the same message repeats, so the StateFlow, which skips
     * equal values, still emits it.
     */
    private fun reduceError(action: OrderDepartureContract.UiState.() -> OrderDepartureContract.UiState) {
        uiStateFlow.value = uiStateFlow.value.copy(
            errorTime = System.currentTimeMillis()
        ).action()
    }

    /**
     * GetOrder is dispatched from the constructor, so loading starts as soon as the ViewModel is
     * created.
     */
    init {
        onEventDispatch(OrderDepartureContract.Intent.GetOrder)
        activeDepartureActivity = true
    }

    override fun onEventDispatch(intent: OrderDepartureContract.Intent) {
        when (intent) {
            is OrderDepartureContract.Intent.ClientOnBoard -> {
                // Does nothing, not even a loading state, when no order is loaded yet or the order
                // has no tariffOrder.
                uiStateFlow.value.apply {
                    order?.let { order ->
                        order.tariffOrder?.let { tariffOrder ->
                            clientOnBoardUseCase.invoke(order, tariffOrder).onEach { data ->
                                when (data) {
                                    is ResultData.Error -> {
                                        kotlin.io.println("@@@ result error")
                                        // A thrown failure shows the generic connection message
                                        // and keeps the throwable's text in error.
                                        reduceError {
                                            copy(
                                                messageRes = R.string.errorConnection,
                                                error = data.throwable.message
                                            )
                                        }
                                    }
                                    is ResultData.Loading -> {
                                        kotlin.io.println("@@@ result loading")
                                    }
                                    is ResultData.Message -> {
                                        kotlin.io.println("@@@ result message")
                                        // A server-side refusal is logged and its message type and
                                        // resource id are shown as they are.
                                        Logger.appendLog("order departure error")
                                        Logger.appendLog(data.errorMessageType.toString())
                                        reduceError {
                                            copy(
                                                message = data.errorMessageType,
                                                messageRes = data.errorId
                                            )
                                        }
                                    }
                                    is ResultData.Success -> {
                                        kotlin.io.println("@@@ result success")
                                        // The waiting calculation is started in its own coroutine,
                                        // so navigating to the driving screen does not wait for
                                        // it.
                                        viewModelScope.launch {
                                            calculateDepartureWaitingUseCase(
                                                OrderDepartureContract.Intent.ClientOnBoard
                                            )
                                        }
                                        // The driving screen is chosen by the paymentType returned
                                        // with the success result.
                                        direction.openOrderDriving(data.t.paymentType)
                                        activeDepartureActivity = false
                                    }
                                }
                            }.launchIn(viewModelScope)
                        }
                    }
                }
            }
            is OrderDepartureContract.Intent.GetOrder -> {
                // Clears any earlier message so that a reload does not show an old error again.
                reduce {
                    copy(isLoading = true, message = null, messageRes = null)
                }
                viewModelScope.launch {
                    // The result is stored in the app-wide MyTaxiDriver.order, which the other
                    // branches and the broadcast handlers read later.
                    MyTaxiDriver.order = getOrderUseCase.invoke()
                    val driverLocation = getLastLocationUseCase()
                    // When no order comes back the state is left untouched, so isLoading stays
                    // true. InitAndShowWaiting below is still dispatched.
                    MyTaxiDriver.order?.let { order ->
                        val clientLocation = TrackLocation(
                            order.fromLatitude,
                            order.fromLongitude
                        )
                        reduce {
                            copy(
                                order = order,
                                routePoints = order.routePoints,
                                currentLocation = driverLocation,
                                clientLocation = clientLocation,
                                hasConditioner = order.hasConditioner,
                                isLoading = false
                            )
                        }
                    }

                    // Dispatched only after the order is stored, because InitAndShowWaiting reads
                    // MyTaxiDriver.order.
                    onEventDispatch(OrderDepartureContract.Intent.InitAndShowWaiting)
                }

                // Server-side updates of the current order
                orderUpdatesJob?.cancel()
                orderUpdatesJob = ChannelScope().launch {
                    // Each GetOrder dispatch replaces the previous subscription; it is launched in
                    // ChannelScope, not viewModelScope, and cancelled when the ViewModel is cleared.
                    broadcastChannel.openSubscription().consumeEach { channelEvent ->
                        when (val event = channelEvent.event) {
                            is Event.ServerRequestUpdateBPoint -> {
                                // Reacts only when the event's value matches the current order id.
                                // The route points come from the shared order, not from the event.
                                if (MyTaxiDriver.order?.id == event.value) {
                                    reduce {
                                        copy(
                                            notificationType = Notification.AddressChanged,
                                            routePoints = MyTaxiDriver.order?.routePoints
                                        )
                                    }
                                }
                            }

                            is Event.ServerRequestSwitchOnAirConditioner -> {

                                // Unlike the address event, this one has no order id check.
                                // hasConditioner falls back to false when there is no order.
                                reduce {
                                    copy(
                                        notificationType = Notification.AirConditionerEnabled,
                                        hasConditioner = MyTaxiDriver.order?.hasConditioner ?: false,
                                    )
                                }
                            }

                            is Event.ClientNotified -> {
                                // Only the notification type changes; the rest of the state stays
                                // the same.
                                reduce { copy(notificationType = Notification.ClientNotified) }
                            }

                            else -> return@consumeEach
                        }
                    }
                }
            }
            is OrderDepartureContract.Intent.InitAndShowWaiting -> {
                // Fills in the cancel causes and the order details, then keeps collecting timer
                // values into waitingTime. This coroutine is not kept in a job, so it runs until
                // viewModelScope ends.
                viewModelScope.launch {
                    reduce {
                        // Sets notificationType to null unless the order says the client was
                        // notified, which clears any earlier notification.
                        copy(
                            onDepartureDeclineCauses = declineCausesUseCase.invoke().afterArrivedDeclineCauses,
                            order = MyTaxiDriver.order,
                            decreaseEnergy = MyTaxiDriver.order?.decreaseEnergy,
                            carAliasName = MyTaxiDriver.order?.aliasName,
                            client = MyTaxiDriver.order?.client,
                            notificationType = if (MyTaxiDriver.order?.isClientNotified == true) Notification.ClientNotified else null
                        )
                    }
                    calculateDepartureWaitingUseCase.timerSharedFlow.collect { value ->
                        reduce {
                            copy(
                                waitingTime = value
                            )
                        }
                    }
                }
                // Three separate subscriptions each take every broadcast event and keep only their
                // own type; each InitAndShowWaiting dispatch replaces the previous ones.
                locationUpdatesJob?.cancel()
                // Each location event also refreshes order from the shared MyTaxiDriver.order.
                locationUpdatesJob = ChannelScope().launch {
                    broadcastChannel.openSubscription().consumeEach { channelEvent ->
                        when (val event = channelEvent.event) {
                            is Event.LocationUpdate -> {
                                reduce {
                                    copy(
                                        order = MyTaxiDriver.order,
                                        currentLocation = event.value
                                    )
                                }
                            }

                            else -> return@consumeEach
                        }
                    }
                }
                dialogUpdatesJob?.cancel()
                // The on-board dialog opens only when a ShowClientOnBoardDialog broadcast arrives.
                dialogUpdatesJob = ChannelScope().launch {
                    broadcastChannel.openSubscription().consumeEach { channelEvent ->
                        when (channelEvent.event) {
                            is Event.ShowClientOnBoardDialog -> {
                                reduce {
                                    copy(dialogType = ShowDialog.ClientOnBoard)
                                }
                            }

                            else -> return@consumeEach
                        }
                    }
                }
            }
            is OrderDepartureContract.Intent.CanceledOrder -> {
                // Loading is shown before the checks, so the early rejection below has to turn it
                // off again.
                reduce { copy(isLoading = true, message = null, messageRes = null) }
                uiStateFlow.value.apply {
                    order?.let { order ->
                        val now = TimeUtil.currentTimeMillis()
                        val waitedTime = now - order.arrivedTime!!
                        // freeWaitingTime is in seconds and waitedTime in milliseconds. With
                        // freeWaitingTime 180 the limit is 180000 ms, so a driver who arrived
                        // 100000 ms ago has not passed it. A null arrivedTime throws here; with no
                        // tariffOrder there is no free waiting time.
                        val freeWaitingExpired = (order.tariffOrder?.freeWaitingTime ?: 0) * 1000 < waitedTime
                        // Cause 14 is only accepted once the free waiting time is over
                        if (intent.selectedId == 14 && !freeWaitingExpired) {
                            reduceError {
                                copy(messageRes = R.string.waitMore, isLoading = false)
                            }
                        } else {
                            // The selected cause id is sent with the order. Because flowOn comes
                            // after onEach, both the cancel flow and this onEach block run on
                            // Dispatchers.IO.
                            cancelUseCase.cancel(order, intent.selectedId).onEach { data ->
                                when (data) {
                                    is ResultData.Loading -> {}
                                    is ResultData.Success -> {
                                        // After a successful cancel the app goes back to the main
                                        // screen and the departure flag is cleared.
                                        direction.openMainScreen()
                                        activeDepartureActivity = false
                                    }
                                    is ResultData.Message -> {
                                        Logger.appendLog("order decline error")
                                        // When the server gives no message type, a fixed fallback
                                        // text is logged instead.
                                        Logger.appendLog(data.errorMessageType ?: "Something error")
                                        reduceError {
                                            copy(
                                                message = data.errorMessageType,
                                                messageRes = data.errorId,
                                                isLoading = false
                                            )
                                        }
                                    }
                                    is ResultData.Error -> {
                                        // Here only the throwable's text is set, with no
                                        // messageRes, unlike the on-board error branch.
                                        reduceError {
                                            copy(error = data.throwable.message, isLoading = false)
                                        }
                                    }
                                }
                            }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
                        }
                    }
                }
            }
            is OrderDepartureContract.Intent.OpenMapNavigator -> {
                // Does nothing until an order is in the state.
                uiStateFlow.value.order?.let { order ->
                    openMapUseCase.invoke(order)
                }
            }
            is OrderDepartureContract.Intent.ShowCancelCauses -> {
                // Called outside any coroutine, so the lookup runs on the caller's thread before
                // the state is updated.
                val afterArrivedDeclineCauses = declineCausesUseCase.invoke().afterArrivedDeclineCauses
                reduce {
                    copy(
                        onDepartureDeclineCauses = afterArrivedDeclineCauses
                    )
                }
            }
        }
    }
    /**
     * The broadcast jobs run outside viewModelScope, so they are cancelled here before the base
     * class cleanup runs.
     */
    override fun onCleared() {
        orderUpdatesJob?.cancel()
        locationUpdatesJob?.cancel()
        dialogUpdatesJob?.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * Shared by every instance and readable from outside the screen. It is true from
         * construction until a successful on-board or cancel clears it.
         */
        var activeDepartureActivity: Boolean = false
    }
}
