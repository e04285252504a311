/*
 * Drives the screen shown while an order is being driven. Creating the view model dispatches
 * GetOrderPrice, which loads the current order into the global MyTaxiDriver.order, may reset
 * waiting when the last location fix is stale, starts collecting the price, chain acceptance and
 * waiting-timer flows, and registers event-bus handlers. Every handler and collector result ends
 * up in uiStateFlow, changed only through reduce. The later intents read the shared
 * MyTaxiDriver.order to start or stop waiting, finish the order, open navigation or answer a
 * chain-order request.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.ChannelScope
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.receiveEventHandler
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.usecase.CalculateDrivingOrderPriceUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.ChainOrderStatusUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.GetChainAcceptanceStatusUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.GetOrderUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.UpdateOrderUseCase
import com.zenvinia.mytaxidriver.order.presentation.Notification
import com.zenvinia.mytaxidriver.order.presentation.dialog.ShowDialog
import com.zenvinia.mytaxidriver.order.presentation.driving.OrderDrivingContract.Intent
import com.zenvinia.mytaxidriver.order.presentation.driving.OrderDrivingContract.UiState
import com.zenvinia.mytaxidriver.order.presentation.driving.OrderDrivingViewModel
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.OpenMapUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.CalculateDrivingWaitingUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderDrivingViewModelImpl @Inject constructor(
    private val calculateDrivingOrderPriceUseCase: CalculateDrivingOrderPriceUseCase,
    private val calculateDrivingWaitingUseCase: CalculateDrivingWaitingUseCase,
    private val direction: OrderDirection,
    private val getOrderUseCase: GetOrderUseCase,
    private val updateOrderUseCase: UpdateOrderUseCase,
    private val openMapUseCase: OpenMapUseCase,
    private val chainOrderStatusUseCase: ChainOrderStatusUseCase,
    private val getChainAcceptanceStatusUseCase: GetChainAcceptanceStatusUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
) : ViewModel(), OrderDrivingViewModel {

    /**
     * Starts in the loading state, so the screen shows loading before any collector has produced a
     * value.
     */
    override val uiStateFlow = MutableStateFlow(UiState(isLoading = true))

    init {
        // Runs the whole subscription setup once per view model instance, as soon as Hilt creates
        // it.
        onEventDispatch(Intent.GetOrderPrice)
    }

    override fun onEventDispatch(intent: Intent) {
        when (intent) {
            Intent.GetOrderPrice -> {
                reduce { copy(isLoading = true) }
                viewModelScope.launch {
                    // The launches below start at once and do not wait for this assignment, so
                    // handlers that read MyTaxiDriver.order can still see the previous or null
                    // order until it completes.
                    MyTaxiDriver.order = getOrderUseCase()
                    val lastLocation = getCurrentLocationUseCase()
                    // With no known location the waiting check is skipped entirely.
                    lastLocation?.let {
                        val lastLocationSystemTime = it.systemTime
                        // The last location fix is too old: GPS was off longer than allowed
                        if (MyTaxiDriver.order?.waitingTimeStart != 0L && (CommonPrefModel.SWITCHED_OFF_GPS_TIME_OUT < TimeUtil.currentTimeMillis() - lastLocationSystemTime)) {
                            // If the timeout were 60000 ms, a fix taken 90000 ms ago gives 90000 >
                            // 60000 and resets waiting, while a 30000 ms old fix does not. A null
                            // order also passes the first check, because null != 0L is true.
                            calculateDrivingWaitingUseCase(Intent.ResetWaiting)
                        }
                    }
                }
                viewModelScope.launch {
                    // The collector gets this view model, so it can update the state after the
                    // setup has returned.
                    calculateDrivingOrderPriceUseCase().collect(OrderPriceCollector(this@OrderDrivingViewModelImpl))
                }

                viewModelScope.launch {
                    getChainAcceptanceStatusUseCase().collect(ResultStatusCollector(this@OrderDrivingViewModelImpl))
                }
                viewModelScope.launch {
                    calculateDrivingWaitingUseCase.timerSharedFlow.collect(FreeConditionalTimeCollector(this@OrderDrivingViewModelImpl))
                }
                // Waiting-button availability is driven only by these two bus events, not by local
                // logic.
                receiveEventHandler<Event.DisableWaiting> {
                    reduce { copy(isEnableWaitingButton = false) }
                }
                receiveEventHandler<Event.EnableWaiting> {
                    reduce { copy(isEnableWaitingButton = true) }
                }
                receiveEventHandler<Event.ServerRequestSwitchOnAirConditioner> {
                    reduce {
                        copy(
                            hasConditioner = MyTaxiDriver.order?.hasConditioner ?: false,
                            notificationType = Notification.AirConditionerEnabled
                        )
                    }
                }
                receiveEventHandler<Event.OrderChainSwitch> {
                    reduce {
                        copy(
                            isSwitchedChainOrder = MyTaxiDriver.order?.id == it.value,
                        )
                    }
                }
                receiveEventHandler<Event.ShowOrderFinishedDialog> {
                    reduce {
                        copy(dialogType = ShowDialog.OrderFinished)
                    }
                }
                receiveEventHandler<Event.ServerRequestUpdateBPoint> {
                    // Events for another order id, or arriving while no order is loaded, change
                    // nothing.
                    MyTaxiDriver.order?.let { order ->
                        if (order.id == it.value) {
                            val routePoints = order.routePoints
                            reduce {
                                copy(
                                    routePoints = routePoints,
                                    notificationType = Notification.AddressChanged,
                                    clientLocation = when (order.fromLatitude == .0 || order.fromLongitude == .0) {
                                        true -> {
                                            TrackLocation(
                                                routePoints?.bPoint?.latitude ?: 0.0,
                                                routePoints?.bPoint?.longitude ?: 0.0
                                            )
                                        }
                                        else -> TrackLocation(
                                            order.fromLatitude,
                                            order.fromLongitude
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
            Intent.StartWaiting -> {
                viewModelScope.launch {
                    // The intent is forwarded unchanged, so the waiting use case decides what
                    // starting means.
                    calculateDrivingWaitingUseCase(Intent.StartWaiting)
                }
            }
            Intent.StopWaiting -> {
                viewModelScope.launch {
                    calculateDrivingWaitingUseCase(Intent.StopWaiting)
                }
            }
            Intent.GoFinish -> {
                viewModelScope.launch {
                    // Marks the order FINISHED, persists it and writes it back to the global
                    // holder before anything else reads it. With no order, this is skipped but the
                    // steps below still run.
                    MyTaxiDriver.order?.let {
                        it.type = Order.FINISHED
                        updateOrderUseCase(it)
                        MyTaxiDriver.order = it
                    }

                    // Price and waiting calculation are both stopped before the finish screen
                    // opens.
                    calculateDrivingOrderPriceUseCase(Intent.StopWaiting)
                    calculateDrivingWaitingUseCase(Intent.StopWaiting)
                    direction.openFinishScreen()
                }
            }
            is Intent.OpenMapNavigator -> {
                // Uses the order held in the UI state rather than the global one. Nothing happens
                // if the state has no order yet.
                uiStateFlow.value.order?.let {
                    openMapUseCase(it, 3)
                }
            }
            is Intent.ChainStatus -> {
                viewModelScope.launch {
                    // The request result is collected as a flow, and a new ChainStatusCollector is
                    // built for each emitted value.
                    chainOrderStatusUseCase(intent.status).collect {
                        ChainStatusCollector(this@OrderDrivingViewModelImpl, intent).emit(it)
                        // The events are sent only once the server took the requested status.
                        if (it is ResultData.Success && it.t) when (intent.status) {
                            true -> {
                                // Accepting (status true) sends a cancel event carrying the
                                // current order id, which is null if no order is loaded, and then
                                // a non-alert toast.
                                ChannelScope().sendEvent(Event.CancelChainOrder(MyTaxiDriver.order?.id))
                                ChannelScope().sendEvent(
                                    Event.ShowToast(
                                        massage = R.string.request_accepted,
                                        alert = false
                                    )
                                )
                            }
                            else -> {
                                // Denying only shows an alert toast and sends no cancel event.
                                ChannelScope().sendEvent(
                                    Event.ShowToast(
                                        massage = R.string.you_denied_request,
                                        alert = true
                                    )
                                )
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Internal, so code in the same module, such as the collectors handed this instance, can
     * change the state. The lambda receives the current state and returns a copy. StateFlow does
     * not emit again when the new state equals the old one.
     */
    internal fun reduce(action: UiState.() -> UiState) {
        uiStateFlow.value = uiStateFlow.value.action()
    }
}
