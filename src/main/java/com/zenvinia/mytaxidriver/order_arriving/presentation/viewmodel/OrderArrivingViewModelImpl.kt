/*
 * Drives the screen a driver sees while heading to the pickup point: the UI sends Intent values to
 * onEventDispatch, and each branch calls a use case and folds the result into uiStateFlow through
 * reduce or reduceError. Construction dispatches GetOrder, which loads the order and the driver's
 * location, rebuilds the whole state, then chains ArrivingInit, SaveActiveOrderDetail, GetETA and
 * GetReasonDelay and subscribes to the app-wide broadcast channel. Successful cancel and arrive
 * results leave the screen through direction. The order is shared through the global
 * MyTaxiDriver.order, which GetOrder writes and the reason-delay branches and conditioner listener
 * read.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.ChannelScope
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import com.zenvinia.mytaxidriver.core.util.wrapper.toActiveOrderRequest
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.order.domain.usecase.GetOrderUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveActiveOrderDetailUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase
import com.zenvinia.mytaxidriver.order.presentation.Notification
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.CancelDetails
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.ReasonDelayRequest
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.ArrivedOrderUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.DeclineCausesUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.ETAUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.GetReasonDelayUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.OrderArrivedInitUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.OrderCancelUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.SendReasonDelayUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.OpenMapUseCase
import com.zenvinia.mytaxidriver.order_arriving.presentation.contract.OrderArrivedContract.Intent
import com.zenvinia.mytaxidriver.order_arriving.presentation.contract.OrderArrivedContract.UiState
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every collaborator comes in through Hilt constructor injection; the class adds only the two
 * cached locations and the bus listener job as its own mutable state.
 */
@HiltViewModel
class OrderArrivingViewModelImpl @Inject constructor(
    private val getOrderUseCase: GetOrderUseCase,
    private val saveOrderUseCase: SaveOrderUseCase,
    private val arrivedOrderUseCase: ArrivedOrderUseCase,
    private val cancelUseCase: OrderCancelUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val declineCausesUseCase: DeclineCausesUseCase,
    private val saveActiveOrderDetailUseCase: SaveActiveOrderDetailUseCase,
    private val openMapUseCase: OpenMapUseCase,
    private val orderArrivedInitUseCase: OrderArrivedInitUseCase,
    private val direction: OrderDirection,
    private val etaUseCase: ETAUseCase,
    private val sendReasonDelayUseCase: SendReasonDelayUseCase,
    private val reasonDelayUseCase: GetReasonDelayUseCase,
) : OrderArrivedViewModel, ViewModel() {
    /**
     * Starts in a loading state with no order, so any intent that needs an order does nothing
     * until GetOrder's coroutine replaces this value.
     */
    override val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState(isLoading = true))

    /**
     * Driver position, written by GetOrder and refreshed by SendReason; it stays null if the
     * location use case returns null.
     */
    private var lastLocation: TrackLocation? = null

    /**
     * Pickup point built from the order's from-coordinates and passed to GetETA; the
     * ClientLocationChanged listener updates only the UI state, not this field.
     */
    private var clientLocation: TrackLocation? = null

    /**
     * Parent of the three bus listeners, kept so the next GetOrder can cancel them before
     * subscribing again.
     */
    private var busJob: Job? = null

    init {
        // Runs during construction, so loading starts as soon as the ViewModel is created.
        onEventDispatch(Intent.GetOrder)
    }

    /**
     * Runs on the caller's thread; most branches only launch a coroutine and return, so the
     * effects of several dispatched intents can finish in any order.
     */
    override fun onEventDispatch(intent: Intent) {
        when (intent) {
            is Intent.CanceledOrder -> {
                // With no loaded order the cancel intent is dropped silently.
                val order = uiStateFlow.value.order
                order?.let {
                    // The cancel request runs upstream on the IO dispatcher and is collected in
                    // viewModelScope; Loading emissions are skipped, and Success leaves for the
                    // main screen.
                    cancelUseCase.cancel(it, intent.selectedId).onEach {
                        when (it) {
                            is ResultData.Loading -> return@onEach
                            is ResultData.Success -> direction.openMainScreen()
                            is ResultData.Error -> reduceError { copy(error = it.throwable.message) }
                            is ResultData.Message -> {
                                // Server-side rejections are written to the app log before the
                                // message id and text go into the state.
                                Logger.appendLog("order decline error")
                                Logger.appendLog(it.errorMessageType ?: "Something error")
                                reduceError {
                                    copy(
                                        messageRes = it.errorId,
                                        message = it.errorMessageType
                                    )
                                }
                            }
                        }
                    }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
                }
            }

            is Intent.ArrivingInit -> {
                // Fire-and-forget: its result is not observed and nothing in the state changes.
                viewModelScope.launch { orderArrivedInitUseCase() }
            }

            is Intent.Arrived -> {
                // Without an order the intent is ignored, and no coroutine is started.
                val currentOrder = uiStateFlow.value.order ?: return
                viewModelScope.launch {
                    // Success moves to the departure screen; Message shows the server's text, and
                    // Error pairs a generic connection string with the exception message.
                    arrivedOrderUseCase.arrive(currentOrder).collect {
                        when (it) {
                            is ResultData.Success -> direction.openOrderDeparture()
                            is ResultData.Loading -> return@collect
                            is ResultData.Message -> {
                                Logger.appendLog("order arrive error")
                                Logger.appendLog("${it.errorMessageType}")
                                reduceError {
                                    copy(
                                        message = it.errorMessageType,
                                        messageRes = it.errorId,
                                    )
                                }
                            }

                            is ResultData.Error -> {
                                // Transport failures always show the connection error resource,
                                // whatever the throwable was.
                                reduceError {
                                    copy(messageRes = R.string.errorConnection, error = it.throwable.message)
                                }
                            }
                        }
                    }
                }
            }

            is Intent.OpenMapNavigator -> {
                // The flag is raised and lowered in the same synchronous call around
                // openMapUseCase, and it is toggled even when no order is loaded.
                reduce { copy(isLoading = true) }
                uiStateFlow.value.order?.let { openMapUseCase.invoke(it) }
                reduce { copy(isLoading = false) }
            }

            Intent.SaveActiveOrderDetail -> {
                // Work on a snapshot of the state taken when the intent arrives
                val state = uiStateFlow.value.copy()
                // The whole intent is skipped when the snapshot has no order.
                val currentOrder = state.order ?: return
                viewModelScope.launch {
                    // apply sets usedFixedPrice on the orderPrice object itself, copying the
                    // order's fixed-price flag onto it before it is mapped to the request.
                    val orderPriceWithFixedFlag = state.orderPrice.apply {
                        usedFixedPrice = currentOrder.usedFixedPrice
                    }
                    saveActiveOrderDetailUseCase.invoke(orderPriceWithFixedFlag.toActiveOrderRequest())
                }
            }

            Intent.GetOrder -> {
                // Shows loading until the coroutine below writes a new state.
                reduce { copy(isLoading = true) }
                viewModelScope.launch {
                    // Stored globally so SendReason, GetReasonDelay and the conditioner listener
                    // read the same order object.
                    MyTaxiDriver.order = getOrderUseCase()
                    lastLocation = getCurrentLocationUseCase()
                    val order = MyTaxiDriver.order
                    // If no order comes back, the state keeps its previous value and none of the
                    // follow-up intents run.
                    order?.let { currentOrder ->
                        clientLocation =
                            TrackLocation(
                                currentOrder.fromLatitude,
                                currentOrder.fromLongitude
                            )
                        with(uiStateFlow) {
                            // Assigns a fresh UiState instead of reducing, so any field not listed
                            // here (timer, messages, reasonDelayItems) falls back to UiState's
                            // defaults.
                            value = UiState(
                                order = currentOrder,
                                onArrivingDeclineCauses = declineCausesUseCase().onArrivingDeclineCauses,
                                hasConditioner = currentOrder.hasConditioner,
                                currentLocation = lastLocation,
                                clientLocation = clientLocation,
                                client = currentOrder.client,
                                decreaseEnergy = currentOrder.decreaseEnergy,
                                carAliasName = currentOrder.aliasName,
                                isSendReasonDelay = currentOrder.isSentReasonDelay
                            )
                        }
                        // These dispatches come after the state assignment because
                        // SaveActiveOrderDetail reads the order from uiStateFlow.
                        onEventDispatch(Intent.ArrivingInit)
                        onEventDispatch(Intent.SaveActiveOrderDetail)
                        // clientLocation was assigned just above in this same block, which is what
                        // the non-null assertion relies on.
                        onEventDispatch(Intent.GetETA(clientLocation!!))
                        onEventDispatch(Intent.GetReasonDelay)
                    }
                }

                // Listen to events from the app-wide event bus
                busJob?.cancel()
                // The new Job's parent is the viewModelScope Job, so the listeners stop when the
                // ViewModel is cleared, and a single cancel of busJob stops all three.
                val listenerJob = Job(viewModelScope.coroutineContext[Job]).also { busJob = it }
                ChannelScope().launch(listenerJob) {
                    // Each listener opens its own subscription, so each one receives every
                    // broadcast event and keeps only its own event type. Every GetOrder dispatch
                    // replaces the previous three subscriptions.
                    broadcastChannel.openSubscription().consumeEach { channelEvent ->
                        if (channelEvent.event is Event.ServerRequestSwitchOnAirConditioner) {
                            // The flag is taken from the global order, not from the event, so it
                            // shows whatever other code has already written there.
                            reduce {
                                copy(
                                    hasConditioner = MyTaxiDriver.order?.hasConditioner == true,
                                    notificationType = Notification.AirConditionerEnabled
                                )
                            }
                        }
                    }
                }

                ChannelScope().launch(listenerJob) {
                    broadcastChannel.openSubscription().consumeEach { channelEvent ->
                        if (channelEvent.event is Event.LocationUpdate) {
                            // The is-check above smart-casts the event, so value here is the new
                            // driver location.
                            val locations = channelEvent.event.value
                            reduce {
                                copy(currentLocation = locations)
                            }
                        }
                    }
                }
                ChannelScope().launch(listenerJob) {
                    broadcastChannel.openSubscription().consumeEach { channelEvent ->
                        if (channelEvent.event is Event.ClientLocationChanged) {
                            val updateLocation = channelEvent.event.value
                            // Updates for any other order id are ignored; a match moves the client
                            // marker and raises the address-changed notification.
                            if (uiStateFlow.value.order?.id == updateLocation.orderId) {
                                reduce {
                                    copy(
                                        clientLocation = TrackLocation(
                                            updateLocation.lat,
                                            updateLocation.lon
                                        ),
                                        notificationType = Notification.AddressChanged
                                    )
                                }
                            }
                        }
                    }
                }
            }

            is Intent.ShowCancelCauses -> {
                // Reloads the cancel causes and clears any pending message, so an old error is not
                // shown alongside the list.
                reduce {
                    copy(
                        onArrivingDeclineCauses = declineCausesUseCase().onArrivingDeclineCauses,
                        message = null,
                        messageRes = null
                    )
                }
            }

            is Intent.GetETA -> {
                // Only the last Success sets timer from the response's eta; failures leave the
                // previous timer in place.
                viewModelScope.launch {
                    etaUseCase.getETA(intent.toLocation)
                        .collect { result ->
                            when (result) {
                                is ResultData.Loading -> {
                                    return@collect
                                }

                                is ResultData.Message -> {
                                    Timber.i(result.errorMessageType, "")
                                    // Uses reduce, not reduceError, so errorTime is not refreshed
                                    // for ETA failures.
                                    reduce {
                                        copy(
                                            messageRes = result.errorId,
                                            message = result.errorMessageType,
                                        )
                                    }
                                }

                                is ResultData.Error -> reduce {
                                    copy(error = result.throwable.message)
                                }

                                is ResultData.Success -> {
                                    reduce {
                                        copy(
                                            timer = result.t.eta,
                                        )
                                    }
                                }
                            }
                        }
                }
            }

            is Intent.SendReason -> {
                viewModelScope.launch {
                    // A fresh location is fetched for the request; with no location or no global
                    // order the coroutine ends without sending anything.
                    lastLocation = getCurrentLocationUseCase()
                    val location = lastLocation ?: return@launch
                    val order = MyTaxiDriver.order ?: return@launch
                    sendReasonDelayUseCase.invoke(
                        ReasonDelayRequest(intent.reason, order.id),
                        CancelDetails(location.latitude, location.longitude, order.type)
                    ).collect {
                        when (it) {
                            is ResultData.Loading -> return@collect
                            is ResultData.Message -> {
                                Timber.i(it.errorMessageType, "")
                                reduceError {
                                    copy(
                                        messageRes = it.errorId,
                                        message = it.errorMessageType,
                                    )
                                }
                            }

                            is ResultData.Error -> {
                                reduceError { copy(error = it.throwable.message) }
                            }

                            is ResultData.Success -> {
                                // The flag is saved on the order so a later GetOrder restores
                                // isSendReasonDelay from storage.
                                order.isSentReasonDelay = true
                                saveOrderUseCase(order)
                                reduce {
                                    copy(isSendReasonDelay = true)
                                }
                            }
                        }
                    }
                }
            }

            // Loads the delay reasons the driver may pick from and works out whether sending is
            // still allowed.
            Intent.GetReasonDelay -> {
                viewModelScope.launch {
                    reasonDelayUseCase.invoke()
                        .collect { result ->
                            when (result) {
                                is ResultData.Loading -> return@collect
                                is ResultData.Message -> {
                                    Logger.appendLog("order decline error")
                                    Logger.appendLog(result.errorMessageType ?: "Something error")
                                    reduceError {
                                        copy(
                                            message = result.errorMessageType,
                                            messageRes = result.errorId,
                                        )
                                    }
                                }

                                is ResultData.Error -> reduceError {
                                    copy(error = result.throwable.message)
                                }

                                is ResultData.Success -> {
                                    // When the server reports the limit as exceeded, the order is
                                    // marked and saved as if a reason had been sent. For example,
                                    // with limitExceeded true and the flag previously false,
                                    // isSendReasonDelay becomes true with no reason submitted.
                                    if (result.t.limitExceeded) {
                                        val order = MyTaxiDriver.order
                                        order?.let {
                                            it.isSentReasonDelay = true
                                            saveOrderUseCase.invoke(it)
                                        }
                                    }
                                    // The flag is re-read from the global order, so it is false
                                    // whenever no order is loaded.
                                    reduce {
                                        copy(
                                            reasonDelayItems = result.t.reasonItems,
                                            isSendReasonDelay = MyTaxiDriver.order?.isSentReasonDelay == true
                                        )
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * update retries a compare-and-set, so concurrent reducers from different coroutines do not
     * overwrite each other; a reducer may therefore run more than once.
     */
    private fun reduce(reducer: UiState.() -> UiState) {
        uiStateFlow.update { reducer(it) }
    }

    private fun reduceError(reducer: UiState.() -> UiState) {
        // Stamps errorTime before applying the reducer, so a repeated identical error still
        // differs from the current state and gets emitted if UiState compares by value. Unlike
        // reduce, it reads and writes value as two separate steps.
        uiStateFlow.value = reducer(uiStateFlow.value.copy(errorTime = System.currentTimeMillis()))
    }
}
