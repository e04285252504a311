/*
 * Backs the wallet screen: the UI sends intents to onEventDispatch, and the view model answers
 * through a state flow it rewrites and a side-effect flow for one-off error signals. Each data
 * intent launches its own coroutine in viewModelScope, calls one use case and maps the ResultData
 * variants onto the state. Every update copies the current state, so fields written by one branch
 * survive updates from the others. Navigation intents are handed to walletDirection, and
 * LoadWallet fans out to the four fetch intents.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.paging.cachedIn
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.wallet.domain.use_case.DeleteCardUseCase
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverBalanceUseCase
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverCardsUseCase
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetPaymentAppFallbacks
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetTransactionsUseCase
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.WalletContract
import com.zenvinia.mytaxidriver.wallet.presentation.direction.WalletDirection
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.WalletScreenViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt constructs this view model and injects the five use cases and the navigation helper.
 */
@HiltViewModel
class WalletScreenViewModelImpl @Inject constructor(
    private val getDriverCardsUseCase: GetDriverCardsUseCase,
    private val deleteCardUseCase: DeleteCardUseCase,
    private val getDriverBalanceUseCase: GetDriverBalanceUseCase,
    private val getTransactionsUseCase: GetTransactionsUseCase,
    private val getPaymentAppFallbacks: GetPaymentAppFallbacks,
    private val walletDirection: WalletDirection,
) : ViewModel(), WalletScreenViewModel{

    /**
     * Starts with isLoading true, so the screen shows the loading state before LoadWallet has been
     * dispatched or any fetch has returned.
     */
    override val uiStateFlow =
        MutableStateFlow(WalletContract.UiState(isLoading = true))
    /**
     * With no replay and no buffer, emit suspends until current collectors take the value, and a
     * ShowError emitted while nothing is collecting is lost rather than queued.
     */
    override val sideEffect = MutableSharedFlow<WalletContract.SideEffect>()

    /**
     * This is the only entry point, and every branch either recurses with another intent or
     * launches work; none of them returns a value.
     */
    override fun onEventDispatch(intent: WalletContract.Intent) {
        when (intent) {
            // Each of the four recursive calls launches its own coroutine, so the fetches do not
            // wait for one another, and their results can reach the state in any order.
            WalletContract.Intent.LoadWallet -> {
                onEventDispatch(WalletContract.Intent.FetchDriverCards)
                onEventDispatch(WalletContract.Intent.FetchDriverBalance)
                onEventDispatch(WalletContract.Intent.FetchTransactions)
                onEventDispatch(WalletContract.Intent.GetPaymentAppFallbacks)
            }
            // Launched in viewModelScope, so the navigation call is cancelled if the view model is
            // cleared first.
            WalletContract.Intent.NavigateAddCard -> {
                viewModelScope.launch {
                    walletDirection.navigateAddCard()
                }
            }
            WalletContract.Intent.NavigateMain -> {
                viewModelScope.launch {
                    walletDirection.navigateMain()
                }
            }
            is WalletContract.Intent.NavigateTransfer -> {
                viewModelScope.launch {
                    walletDirection.navigateTransfer(intent.balanceResponse)
                }
            }
            // Cards use cardIsLoading rather than isLoading, so a card reload or delete does not
            // toggle the balance spinner.
            WalletContract.Intent.FetchDriverCards -> {
                viewModelScope.launch {
                    uiStateFlow.value = uiStateFlow.value.copy(cardIsLoading = true)
                    getDriverCardsUseCase.invoke().also {
                        when (it) {
                            is ResultData.Error -> {
                                // A plain Error only clears the flag and signals ShowError; the
                                // message, errorType and errorId from any earlier failure stay in
                                // the state.
                                uiStateFlow.value = uiStateFlow.value.copy(cardIsLoading = false)
                                sideEffect.emit(WalletContract.SideEffect.ShowError)
                            }
                            is ResultData.Loading -> {
                                // A Loading result keeps the flag raised, and no later result
                                // arrives in this coroutine to lower it.
                                uiStateFlow.value = uiStateFlow.value.copy(cardIsLoading = true)
                            }
                            is ResultData.Message -> {
                                // The error details are written before the emit, so a collector
                                // reacting to ShowError can already read them from the state.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    cardIsLoading = false,
                                    message = it.errorMessageType,
                                    errorType = it.errorType,
                                    errorId = it.errorId
                                )
                                sideEffect.emit(WalletContract.SideEffect.ShowError)
                            }
                            is ResultData.Success -> {
                                // Success stores the payload and leaves any earlier error fields
                                // untouched.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    cardIsLoading = false,
                                    driverCardResponse = it.t
                                )
                            }
                        }
                    }
                }
            }
            // Balance drives the screen-wide isLoading flag, the same flag that starts out true.
            WalletContract.Intent.FetchDriverBalance -> {
                viewModelScope.launch {
                    uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                    getDriverBalanceUseCase.invoke().also {
                        when (it) {
                            is ResultData.Error -> {
                                uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                                sideEffect.emit(WalletContract.SideEffect.ShowError)
                            }
                            is ResultData.Loading -> {
                                uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                            }
                            is ResultData.Message -> {
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    isLoading = false,
                                    message = it.errorMessageType,
                                    errorType = it.errorType,
                                    errorId = it.errorId
                                )
                                sideEffect.emit(WalletContract.SideEffect.ShowError)
                            }
                            is ResultData.Success -> {
                                // Only this branch, the Error branch and the Message branch lower
                                // isLoading; for example, a Loading result leaves it true.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    isLoading = false,
                                    driverBalanceResponse = it.t
                                )
                            }
                        }
                    }
                }
            }
            // Transactions have no loading flag and no error branch; the use case receives
            // viewModelScope and returns a value that is stored as is.
            WalletContract.Intent.FetchTransactions -> {
                viewModelScope.launch {
                    getTransactionsUseCase.invoke(viewModelScope).also {
                        // Storing the value in the state lets the screen collect it directly.
                        uiStateFlow.value = uiStateFlow.value.copy(transactions = it)
                        it.cachedIn(viewModelScope)
                    }
                }
            }
            // No card identifier is passed, so which card is removed is decided inside the use
            // case.
            WalletContract.Intent.DeleteCard -> {
                viewModelScope.launch {
                    uiStateFlow.value = uiStateFlow.value.copy(cardIsLoading = true)
                    deleteCardUseCase.invoke().also {
                        when (it) {
                            is ResultData.Error -> {
                                uiStateFlow.value = uiStateFlow.value.copy(cardIsLoading = false)
                                sideEffect.emit(WalletContract.SideEffect.ShowError)
                            }
                            is ResultData.Loading -> {
                                uiStateFlow.value = uiStateFlow.value.copy(cardIsLoading = true)
                            }
                            is ResultData.Message -> {
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    cardIsLoading = false,
                                    message = it.errorMessageType,
                                    errorType = it.errorType,
                                    errorId = it.errorId
                                )
                                sideEffect.emit(WalletContract.SideEffect.ShowError)
                            }
                            is ResultData.Success -> {
                                // On success the stored card is cleared to null instead of being
                                // fetched again, and the delete response is kept for the screen.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    cardIsLoading = false,
                                    driverCardResponse = null,
                                    deleteCardResponse = it.t
                                )
                            }
                        }
                    }
                }
            }
            // The driver id is read from CommonPrefModel at the moment the intent runs, not when
            // the view model is created.
            WalletContract.Intent.GetPaymentAppFallbacks -> {
                viewModelScope.launch {
                    // An Error result here is ignored without a side effect, unlike the other
                    // fetches, but a Message result still raises ShowError.
                    getPaymentAppFallbacks.invoke(
                        CommonPrefModel.driverId
                    ).also { result ->
                        when (result) {
                            is ResultData.Error -> Unit
                            is ResultData.Success -> {
                                // Success only replaces the fallbacks and touches no loading flag,
                                // since none is tracked for this call.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    paymentAppFallbacks = result.t
                                )
                            }
                            is ResultData.Message -> {
                                // No loading flag is cleared because none was set, so only the
                                // error fields change before the signal is emitted.
                                uiStateFlow.value = uiStateFlow.value.copy(
                                    message = result.errorMessageType,
                                    errorType = result.errorType,
                                    errorId = result.errorId
                                )
                                sideEffect.emit(WalletContract.SideEffect.ShowError)
                            }
                            is ResultData.Loading -> {
                                // no loading indicator for payment apps
                            }
                        }}
                }
            }
        }
    }
}
