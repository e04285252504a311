/*
 * Runs the order-finish screen. On creation it reads the current location and the calculated
 * finish price, stores both in one UI state flow, sends the finish request and marks the driver
 * busy. Later intents from the screen rate the order or leave it, and every exit path clears the
 * shared current order before it opens the main screen. Every state change goes through reduce,
 * and the Finish and Rate flows turn each ResultData variant into loading, error, message or
 * success fields.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.main.domain.usecase.ChangeJobStatusUseCase
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order.domain.usecase.CalculateOrderFinishPriceUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.FinishOrderUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.RateOrderUseCase
import com.zenvinia.mytaxidriver.order.presentation.finish.OrderFinishContract
import com.zenvinia.mytaxidriver.order.presentation.finish.OrderFinishViewModel
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class OrderFinishViewModelImpl @Inject constructor(
    private val calculateOrderFinishPriceUseCase: CalculateOrderFinishPriceUseCase,
    private val rateOrderUseCase: RateOrderUseCase,
    private val finishOrderUseCase: FinishOrderUseCase,
    private val direction: OrderDirection,
    private val changeJobStatusUseCase: ChangeJobStatusUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase

) : ViewModel(), OrderFinishViewModel {

    /**
     * Starts with isLoading true, so the screen shows progress before the first price arrives.
     */
    override val uiStateFlow = MutableStateFlow(OrderFinishContract.UiState(isLoading = true))

    init {
        // Dispatching GetOrderPrice here starts the price calculation as soon as the ViewModel
        // exists, so the screen never has to send that intent.
        onEventDispatch(OrderFinishContract.Intent.GetOrderPrice)
    }

    override fun onEventDispatch(intent: OrderFinishContract.Intent) {
        when (intent) {
            OrderFinishContract.Intent.GetOrderPrice -> {
                reduce {
                    copy(isLoading = true)
                }
                viewModelScope.launch {
                    // The location is read once, before collection starts, and every price
                    // emission below reuses that same value.
                    val location = getCurrentLocationUseCase.invoke()
                    // Each price the flow emits writes orderType and orderId into state and then
                    // starts its own Finish request, so two emissions mean two finish calls.
                    calculateOrderFinishPriceUseCase.invoke().collect {
                        reduce {
                            copy(
                                orderType = it.orderType,
                                orderId = it.orderId,
                                currentLocation = location,
                            )
                        }
                        onEventDispatch(OrderFinishContract.Intent.Finish(it))

                    }
                }

            }


            is OrderFinishContract.Intent.Finish -> {
                reduce {
                    copy(isLoading = true)
                }
                // launchIn(viewModelScope) ties collection of the finish flow to the ViewModel, so
                // it stops when the ViewModel is cleared.
                finishOrderUseCase.invoke(intent.orderPrice).onEach { data ->
                    reduce {
                        // This runs for every emission, Loading and Error included, before the
                        // when below. For example, a Loading(true) emission first sets isLoading
                        // false and then sets it back to true in its own branch.
                        copy(isLoading = false)
                    }
                    // Busy is dispatched once per emission of the finish flow, not only after
                    // success, so the job status is set to false each time.
                    onEventDispatch(OrderFinishContract.Intent.Busy)
                    when (data) {
                        is ResultData.Error -> {
                            Timber.tag("FFFF").d("onEventDispatch: %s", data.throwable.message)
                            reduce {
                                copy(error = data.throwable.message)
                            }
                        }

                        is ResultData.Loading -> {
                            Timber.tag("FFFF").d("onEventDispatch: %s", data.isLoading)
                            // The emitted flag overrides the false value written just above.
                            reduce { copy(isLoading = data.isLoading) }
                        }

                        is ResultData.Message -> {
                            Timber.tag("FFFF").d("onEventDispatch: %s", data.errorMessageType)
                            Timber.tag("FFFF").d("onEventDispatch: %s", data.errorId)
                            reduce {
                                copy(
                                    message = data.errorMessageType,
                                    messageRes = data.errorId
                                )
                            }
                        }

                        is ResultData.Success -> {
                            // orderType comes from the price that was sent in this request, not
                            // from the state written by GetOrderPrice.
                            reduce {
                                copy(
                                    finishResponse = data.t,
                                    orderType = intent.orderPrice.orderType
                                )
                            }
                        }
                    }
                }.launchIn(viewModelScope)
            }


            is OrderFinishContract.Intent.Rate -> {
                reduce {
                    copy(isLoading = true)
                }
                // orderId is read from the current state at dispatch time, so it holds the value
                // written by the latest price emission, or the UiState default if no price has
                // arrived yet.
                rateOrderUseCase.invoke(
                    intent.rate,
                    intent.comment,
                    uiStateFlow.value.orderId,
                )
                    .onEach { data ->
                        when (data) {
                            is ResultData.Error -> {
                                Timber.tag("FFFF").d("onEventDispatch: %s", data.throwable.message)
                                reduce { copy(error = data.throwable.message) }
                            }

                            is ResultData.Loading -> {
                                Timber.tag("FFFF").d("onEventDispatch: %s", data.isLoading)
                                reduce { copy(isLoading = data.isLoading) }
                            }

                            is ResultData.Message -> {
                                Timber.tag("FFFF").d("onEventDispatch: %s", data.errorMessageType)
                                Timber.tag("FFFF").d("onEventDispatch: %s", data.errorId)
                                reduce {
                                    copy(
                                        message = data.errorMessageType,
                                        messageRes = data.errorId
                                    )
                                }
                            }

                            is ResultData.Success -> {
                                // The job status is set back to true only when the driver chose
                                // free and the shared flag shows no other active order. Navigation
                                // then waits for that flow and runs once for each value it emits.
                                if (intent.isFree && !CommonPrefModel.HAS_ACTIVE_ORDER) {
                                    changeJobStatusUseCase.invoke(true).onEach {
                                        openMainScreen()
                                    }.launchIn(viewModelScope)
                                } else {
                                    // openMainScreen is a suspend function, so it needs a
                                    // coroutine even when no status change comes first.
                                    viewModelScope.launch {
                                        openMainScreen()
                                    }
                                }

                            }
                        }
                    }.launchIn(viewModelScope)
            }

            is OrderFinishContract.Intent.ReadyButtonClicked -> {
                viewModelScope.launch {
                    // Uses the same free and no-active-order rule as a successful rating, but it
                    // leaves the screen without sending a rating.
                    if (intent.isFree && !CommonPrefModel.HAS_ACTIVE_ORDER) {
                        changeJobStatusUseCase.invoke(true).onEach {
                            openMainScreen()
                        }.launchIn(viewModelScope)
                    } else {
                        openMainScreen()
                    }
                }
            }

            // Leaves the screen without changing the job status here.
            OrderFinishContract.Intent.BusyButtonClicked -> {
                viewModelScope.launch {
                    openMainScreen()
                }
            }

            OrderFinishContract.Intent.Busy -> {
                // the job status result is not used
                changeJobStatusUseCase.invoke(false).onEach {
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Clears the shared current order on MyTaxiDriver before navigating, on every exit path.
     */
    private suspend fun openMainScreen() {
        MyTaxiDriver.order = null
        direction.openMainScreen()
    }

    /**
     * Runs action with the current state as its receiver and publishes the result, so callers
     * write copy(...) with only the fields they change.
     */
    private fun reduce(action: OrderFinishContract.UiState.() -> OrderFinishContract.UiState) {
        uiStateFlow.value = action(uiStateFlow.value)
    }
}
