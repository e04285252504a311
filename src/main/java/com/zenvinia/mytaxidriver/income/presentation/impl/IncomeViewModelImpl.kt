/*
 * Drives the income screen by keeping one UI state in a StateFlow and turning each Intent into a
 * navigation call or a collection of a use-case Flow of ResultData. Every emitted result is merged
 * into a copy of the current state. Balance requests drive isLoadingBalance and balance. The three
 * report requests (date interval, single date, month) share isLoading and all write dailyReport,
 * so whichever report emits last is what the screen shows. Construction dispatches GetBalance at
 * once, so a balance load starts as soon as Hilt creates the view model.
 */
package com.zenvinia.mytaxidriver.income.presentation.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.income.domain.usecase.BalanceUseCase
import com.zenvinia.mytaxidriver.income.domain.usecase.IncomeUseCases
import com.zenvinia.mytaxidriver.income.presentation.IncomeContract
import com.zenvinia.mytaxidriver.income.presentation.IncomeContract.Intent
import com.zenvinia.mytaxidriver.income.presentation.IncomeViewModel
import com.zenvinia.mytaxidriver.income.presentation.util.direction.IncomeDirection
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class IncomeViewModelImpl @Inject constructor(
    private val balanceUseCase: BalanceUseCase,
    private val incomeUseCases: IncomeUseCases,
    private val direction: IncomeDirection
) : ViewModel(), IncomeViewModel {

    /**
     * Starts with both loading flags false; the other UiState fields take their constructor
     * defaults. Every later change is a copy of the previous value, so fields a branch does not
     * name carry over unchanged.
     */
    override val uiStateFlow: MutableStateFlow<IncomeContract.UiState> =
        MutableStateFlow(IncomeContract.UiState(isLoading = false, isLoadingBalance = false))

    init {
        // Running from init starts the balance load before any screen collects; because this is a
        // StateFlow, a later collector still receives the latest state.
        onEventDispatch(Intent.GetBalance)
    }

    override fun onEventDispatch(intent: Intent) {
        when (intent) {
            Intent.GetBalance -> {
                // Set before subscribing, so progress shows even if the use case's first emission
                // is delayed.
                reduce { copy(isLoadingBalance = true) }
                // Calling the use case only builds the Flow; nothing runs until launchIn
                // subscribes it in viewModelScope. The collection lasts until the flow completes
                // or the view model is cleared.
                balanceUseCase()
                    .onEach { result ->
                        reduce { copy(isLoadingBalance = false) }
                        // Every emission first clears isLoadingBalance and then branches. For
                        // example, Loading(true) followed by Success(x) briefly sets the flag
                        // false and back to true, and finally leaves isLoadingBalance false with
                        // balance x.
                        when (result) {
                            is ResultData.Success -> {
                                // Only balance and the flag change; message and error keep
                                // whatever earlier results stored.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    balance = result.t,
                                    isLoadingBalance = false,
                                )
                            }

                            is ResultData.Loading -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.isLoading}")
                                // Restores the flag to the value the use case reports, undoing the
                                // clear made just above.
                                uiStateFlow.value = uiStateFlow.value.copy(isLoadingBalance = result.isLoading)

                            }

                            is ResultData.Message -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.errorMessageType}")
                                Timber.tag("FFFF").d("onEventDispatch: ${result.errorId}")
                                // Stores both the message type and its resource id; error is left
                                // as it was, unlike the report branches, which clear it here.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    message = result.errorMessageType,
                                    messageRes = result.errorId,
                                    isLoadingBalance = false,
                                )
                            }

                            is ResultData.Error -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.throwable.message}")
                                // Only the throwable's message is kept, and it can be null, so
                                // error may end up null even on failure.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    error = result.throwable.message,
                                    isLoadingBalance = false,
                                )
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }

            Intent.Back -> {
                // Launched in viewModelScope, so the navigation call runs as a coroutine and is
                // cancelled if the view model is cleared first.
                viewModelScope.launch { direction.openMainScreen() }
            }

            Intent.OpenTip -> {
                // Same pattern as Back: the navigation runs in a coroutine tied to this view
                // model.
                viewModelScope.launch { direction.openTipList() }
            }

            is Intent.DailyInterval -> {
                // Report loads use isLoading, separate from isLoadingBalance, so balance and
                // report progress can show at the same time.
                reduce { copy(isLoading = true) }
                // fromDate and toDate are passed straight through; no ordering or range check
                // happens here.
                incomeUseCases.dailyIntervalIncomeUseCase(intent.fromDate, intent.toDate)
                    .onEach { result ->
                        reduce { copy(isLoading = false) }
                        when (result) {
                            is ResultData.Success -> {
                                // Replaces dailyReport; Daily and Monthly write the same field, so
                                // a later result overwrites an earlier one whatever its kind.
                                uiStateFlow.value =
                                    uiStateFlow.value.copy(dailyReport = result.t)
                            }

                            is ResultData.Loading -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.isLoading}")
                                // Reapplies the use case's own loading flag after the
                                // unconditional clear above.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    isLoading = result.isLoading,
                                )
                            }


                            is ResultData.Message -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.errorMessageType}")
                                Timber.tag("FFFF").d("onEventDispatch: ${result.errorId}")
                                // Clearing error lets a message replace leftover exception text
                                // from an earlier failure.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    message = result.errorMessageType,
                                    messageRes = result.errorId,
                                    error = null,
                                )
                            }

                            is ResultData.Error -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.throwable.message}")
                                // Sets error but leaves message and messageRes, so both can be
                                // non-null at once.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    error = result.throwable.message,
                                )
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is Intent.Daily -> {
                reduce { copy(isLoading = true) }
                // Same flow handling as DailyInterval, but for one date; its result also lands in
                // dailyReport.
                incomeUseCases.dailyIncomeUseCase(intent.date)
                    .onEach { result ->
                        reduce { copy(isLoading = false) }
                        when (result) {
                            is ResultData.Success -> {
                                uiStateFlow.value =
                                    uiStateFlow.value.copy(dailyReport = result.t)
                            }

                            is ResultData.Loading -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.isLoading}")
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    isLoading = result.isLoading,
                                )
                            }


                            is ResultData.Message -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.errorMessageType}")
                                Timber.tag("FFFF").d("onEventDispatch: ${result.errorId}")
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    message = result.errorMessageType,
                                    messageRes = result.errorId,
                                    error = null,
                                )
                            }

                            is ResultData.Error -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.throwable.message}")
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    error = result.throwable.message,
                                )
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is Intent.Monthly -> {
                reduce { copy(isLoading = true) }
                // Requested by month, yet the Success branch still stores into dailyReport, shared
                // with the daily views.
                incomeUseCases.monthlyIncomeUseCase(intent.monthYear)
                    .onEach { result ->
                        reduce { copy(isLoading = false) }
                        when (result) {
                            is ResultData.Success -> {
                                uiStateFlow.value =
                                    uiStateFlow.value.copy(dailyReport = result.t)
                            }

                            is ResultData.Loading -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.isLoading}")
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    isLoading = result.isLoading,
                                )
                            }


                            is ResultData.Message -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.errorMessageType}")
                                Timber.tag("FFFF").d("onEventDispatch: ${result.errorId}")
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    message = result.errorMessageType,
                                    messageRes = result.errorId,
                                    error = null,
                                )
                            }

                            is ResultData.Error -> {
                                Timber.tag("FFFF").d("onEventDispatch: ${result.throwable.message}")
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    error = result.throwable.message,
                                )
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    // Replaces the current UI state with the result of applying the action to it
    private fun reduce(action: IncomeContract.UiState.() -> IncomeContract.UiState) {
        // Applies the action to the state as it stands at the call. For example, reduce {
        // copy(isLoading = true) } on a state with balance 5 keeps balance 5 and sets isLoading
        // true.
        val value = uiStateFlow.value
        uiStateFlow.value = value.action()
    }

}
