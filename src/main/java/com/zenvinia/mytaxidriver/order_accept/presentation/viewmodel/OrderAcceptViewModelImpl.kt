/*
 * Drives the screen where a driver accepts or misses a newly offered order. On creation it reads
 * an order id from the process-wide GlobalData store, loads that order and the current location,
 * then dispatches init, push-confirm and countdown intents in that order. Every branch maps a use
 * case's ResultData (Success, Message, Error, Loading) onto one MutableStateFlow of UiState,
 * changed through copy. The order must be loaded before the other intents do anything, since each
 * one returns early or sends nothing while the state holds no order. Accept cancels any pending
 * miss job, and a successful accept navigates through OrderDirection before the state is marked
 * dismissed.
 */
package com.zenvinia.mytaxidriver.order_accept.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.data.remote.ResultData.Message
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.NotificationUtils
import com.zenvinia.mytaxidriver.order.domain.usecase.GetOrderUseCase
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.AcceptOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.CountDownUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.InitOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.MissOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.PushConfirmUseCase
import com.zenvinia.mytaxidriver.order_accept.presentation.contract.OrderAcceptContract.Intent
import com.zenvinia.mytaxidriver.order_accept.presentation.contract.OrderAcceptContract.UiState
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderAcceptViewModelImpl @Inject constructor(
    private val acceptOrderUseCase: AcceptOrderUseCase,
    private val pushConfirmUseCase: PushConfirmUseCase,
    private val missOrderUseCase: MissOrderUseCase,
    private val getOrderUseCase: GetOrderUseCase,
    private val initOrderUseCase: InitOrderUseCase,
    private val countDownUseCase: CountDownUseCase,
    private val direction: OrderDirection,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
) : ViewModel(), OrderAcceptViewModel {

    /**
     * Holds the coroutine started by MissOrder so that Accept can cancel it. It is replaced on
     * every MissOrder and set to null when there is no order.
     */
    private var orderMissJob: Job? = null
    /**
     * Starts in a loading state. GetNewOrder later replaces the whole value with a fresh UiState,
     * so any flag set before the order arrives is discarded.
     */
    override val uiStateFlow: MutableStateFlow<UiState> =
        MutableStateFlow(UiState(isLoading = true))

    init {
        // Dispatching from init starts the load as soon as the ViewModel is created, with no call
        // needed from the screen.
        val orderId = GlobalData.getInstance().getLong(C.ORDER_NEW_RESULT)
        onEventDispatch(Intent.GetNewOrder(orderId))
    }

    /**
     * The single entry point for screen events. Coroutines run in viewModelScope, so pending use
     * case calls are cancelled when the ViewModel is cleared.
     */
    override fun onEventDispatch(intent: Intent) {
        when (intent) {
            is Intent.PushConfirm -> {
                // The choice only changes the log text; the request below is made the same way in
                // both cases.
                val hostLogMessage = if (CommonPrefModel.SECONDARY_BASE_URL.isNotEmpty()) {
                    "Request to secondary host"
                } else {
                    "Request to main host"
                }
                Logger.appendLog(hostLogMessage)
                // isProcessing is set before the order check, so it is already true even when the
                // branch returns without sending anything.
                reduce { it.copy(isProcessing = true) }
                // A return here leaves onEventDispatch entirely, so no request is launched while
                // no order is loaded.
                val order = uiStateFlow.value.copy().order ?: return
                viewModelScope.launch {
                    val pushConfirm = pushConfirmUseCase.invoke(order, true)
                    when (pushConfirm) {
                        is ResultData.Success -> {
                            // isOrderVisible is later passed to missOrderUseCase, so a miss
                            // request reflects whether the push confirm succeeded.
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = false, isOrderVisible = true)
                        }
                        is Message -> {
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                messageRes = pushConfirm.errorId,
                                message = pushConfirm.errorMessageType
                            )
                        }
                        is ResultData.Error -> {
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                error = pushConfirm.throwable.message
                            )
                        }
                        is ResultData.Loading -> Unit
                    }
                }
            }
            is Intent.Accept -> {
                // Cancelling first keeps a miss coroutine that is still suspended from dismissing
                // the sheet or reporting a miss after the accept has started.
                orderMissJob?.cancel()
                reduce {
                    it.copy(isLoading = true)
                }
                val state = uiStateFlow.value.copy()
                val order = state.order ?: return
                // orderType is read outside the coroutine, but the !! below throws inside it if
                // the store has no value for C.ACTIVE_ORDER_TYPE.
                val orderType = GlobalData.getInstance().getString(C.ACTIVE_ORDER_TYPE)
                viewModelScope.launch {
                    val result = acceptOrderUseCase.invoke(
                        orderType!!,
                        order.waveNumber,
                        order
                    )

                    when (result) {
                        is ResultData.Success -> {

                            // The driving screen opens only when both conditions hold. For
                            // example, HAS_ACTIVE_ORDER true with C.CHAIN_ORDER opens driving with
                            // the payment title, while HAS_ACTIVE_ORDER false with C.CHAIN_ORDER
                            // opens arriving.
                            if (CommonPrefModel.HAS_ACTIVE_ORDER && orderType == C.CHAIN_ORDER) {
                                direction.openOrderDriving(result.t.payment?.title)
                            } else {
                                direction.openOrderArriving()
                            }

                            // isDismiss is set only after navigation and a 300 ms pause.
                            delay(300)
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isDismiss = true
                            )
                        }

                        is Message -> {
                            // Every server-side rejection stops the new-order sound, whatever the
                            // error type.
                            MyTaxiDriver.stopSoundOrderNew()
                            Logger.appendLog("order accept error")
                            Logger.appendLog(result.errorMessageType ?: "")
                            // The bundle tags the failure with the order id and error text;
                            // errorMessageType may be null, and putString accepts null.
                            val bundle = Bundle().apply {
                                putLong("item_id", order.id)
                                putString("level_name", "accept")
                                putString("status", "error")
                                putString(
                                    "error_message",
                                    result.errorMessageType
                                )
                                putString("method", "OrderNewPush")
                            }
                            MyTaxiDriver.mFirebaseAnalytics?.logEvent(
                                FirebaseAnalytics.Event.SELECT_CONTENT,
                                bundle
                            )
                            // Only "order_cancelled" closes the sheet and brings up MainActivity
                            // with the order_cancel extra. Any other rejection keeps the sheet
                            // open and shows the message.
                            if (result.errorType == "order_cancelled") {
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    isDismiss = true
                                )
                                val notificationUtils = NotificationUtils.getInstance(MyTaxiDriver.context)
                                // CLEAR_TOP reuses an existing MainActivity instead of stacking
                                // another one. NEW_TASK allows the start from a context that is
                                // not an Activity.
                                val cancelIntent = android.content.Intent(MyTaxiDriver.context, MainActivity::class.java)
                                    .putExtra("order_cancel", true)
                                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                // The same intent is started directly and also attached to the
                                // cancel notification built below.
                                MyTaxiDriver.context.startActivity(cancelIntent)
                                notificationUtils.showOrderCancel(
                                    result.errorMessageType,
                                    cancelIntent,
                                )
                            } else {
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    isLoading = false,
                                    message = result.errorMessageType,
                                    messageRes = result.errorId
                                )
                            }
                        }

                        is ResultData.Error -> {
                            // A thrown failure sends no analytics. It shows the connection-error
                            // text in a notification and always dismisses the sheet.
                            NotificationUtils.getInstance(MyTaxiDriver.context).showOrderCancel(
                                MyTaxiDriver.context.getString(R.string.errorConnection),
                                android.content.Intent(MyTaxiDriver.context, MainActivity::class.java)
                            )
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                isDismiss = true
                            )
                        }
                        is ResultData.Loading -> Unit
                    }
                }
            }
            // Clears all three message fields together, so an error that was already shown does
            // not appear again on the next collection.
            Intent.ClearError -> {
                reduce {
                    it.copy(
                        message = null,
                        error = null,
                        messageRes = null,
                    )
                }
            }
            is Intent.MissOrder -> {
                val order = uiStateFlow.value.copy().order
                // With no order loaded, the job becomes null and no miss request is sent.
                orderMissJob = if (order != null) viewModelScope.launch {
                    // isOrderVisible is read when the coroutine runs, not when the intent is
                    // dispatched, so a confirm that finishes in between is still seen.
                    val result = missOrderUseCase.invoke(
                        order,
                        intent.isSkipped,
                        uiStateFlow.value.isOrderVisible
                    )
                    // Only Success resets isProcessing. Message and Error leave the sheet open and
                    // only clear isLoading.
                    when (result) {
                        is ResultData.Success -> uiStateFlow.value = uiStateFlow.value.copy(
                            isProcessing = false,
                            isDismiss = true
                        )
                        is Message -> uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            messageRes = result.errorId,
                            message = result.errorMessageType
                        )
                        is ResultData.Error -> uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            error = result.throwable.message
                        )
                        // Saved locally only (not shown or already handled): the sheet closes too.
                        is ResultData.Loading -> uiStateFlow.value = uiStateFlow.value.copy(isDismiss = true)
                    }

                } else null
            }
            is Intent.GetNewOrder -> viewModelScope.launch {
                // The two calls run one after the other, so the location request starts only after
                // the order lookup returns.
                val order = getOrderUseCase.invoke(intent.orderId)
                val location = getCurrentLocationUseCase.invoke()
                // Every field except order and currentLocation falls back to its UiState default
                // here.
                uiStateFlow.value = UiState(
                    order = order,
                    currentLocation = location
                )
                // These dispatches run after the order is stored, so each of them sees it.
                // InitOrder, PushConfirm and CountDown each launch their own coroutine, so their
                // results can arrive in any order. If the lookup returned null, all three do
                // nothing.
                onEventDispatch(Intent.InitOrder)
                onEventDispatch(Intent.PushConfirm)
                onEventDispatch(Intent.CountDown)
            }
            is Intent.InitOrder -> {
                reduce {
                    it.copy(isProcessing = true)
                }
                // Like PushConfirm, this sets isProcessing before checking for an order.
                val order = uiStateFlow.value.copy().order ?: return
                viewModelScope.launch {
                    val result = initOrderUseCase.invoke(order)
                    // Only Success clears isLoading. A Message result leaves the loading state as
                    // it was, and an Error stores its text without clearing loading.
                    when (result) {
                        is ResultData.Success -> uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false
                        )
                        is Message -> Unit
                        is ResultData.Error -> uiStateFlow.value = uiStateFlow.value.copy(
                            error = result.throwable.message
                        )
                        is ResultData.Loading -> Unit
                    }
                }
            }

            is Intent.CountDown -> {
                // Unlike the other branches, no processing flag is set here.
                val order = uiStateFlow.value.copy().order ?: return

                viewModelScope.launch {
                    // The countdown value is written once, when countDownUseCase returns, on top
                    // of whatever state exists at that moment.
                    uiStateFlow.value = uiStateFlow.value.copy(
                        countDown = countDownUseCase.invoke(order)
                    )
                }

            }
        }
    }

    /**
     * Applies a transform to the current state and publishes the result. It is used for immediate
     * changes made before a coroutine is launched.
     */
    private fun reduce(action: (UiState) -> UiState) {
        uiStateFlow.value = action.invoke(uiStateFlow.value)
    }

}
