/*
 * Handles the money transfer screens: it turns each intent into either a navigation call on
 * WalletDirection or a network call through one of two use cases, one that starts a transfer and
 * one that confirms it with a code. The network branches all follow the same pattern. They set
 * isLoading, await the use case, and then fold the ResultData into uiStateFlow and, in some cases,
 * a one-shot event on sideEffect. A successful start also writes the returned transferId into
 * CommonPrefModel. The UI drives the order: it starts a transfer, reacts to the emitted side
 * effects, and later dispatches MoneyTransferConfirm with the code and transferId.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferConfirmRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferRequest
import com.zenvinia.mytaxidriver.wallet.domain.use_case.MoneyTransferConfirmUseCase
import com.zenvinia.mytaxidriver.wallet.domain.use_case.MoneyTransferUseCase
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.MoneyTransferContract
import com.zenvinia.mytaxidriver.wallet.presentation.direction.WalletDirection
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.MoneyTransferViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the navigator and both use cases, and the ViewModel holds no other dependencies;
 * all shared state lives in the two flows below.
 */
@HiltViewModel
class MoneyTransferViewModelImpl @Inject constructor(
    private val walletDirection: WalletDirection,
    private val moneyTransferUseCase: MoneyTransferUseCase,
    private val moneyTransferConfirmUseCase: MoneyTransferConfirmUseCase,
) : ViewModel(),
    MoneyTransferViewModel {
    /**
     * Every update copies the current value, so any field a branch does not name keeps its
     * previous value; for example, moneyTransferResponse survives ClearState and later errors.
     */
    override val uiStateFlow =
        MutableStateFlow(MoneyTransferContract.UiState(isLoading = false))
    /**
     * A plain MutableSharedFlow has no replay and no buffer, so emit suspends until current
     * collectors take the event, and an event emitted while nothing collects is lost rather than
     * delivered later.
     */
    override val sideEffect = MutableSharedFlow<MoneyTransferContract.SideEffect>()

    /**
     * ClearState updates the state synchronously on the caller's thread; every other branch
     * launches in viewModelScope, so its work is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    override fun onEventDispatch(intent: MoneyTransferContract.Intent) {
        when (intent) {
            MoneyTransferContract.Intent.Back ->
                viewModelScope.launch {
                    walletDirection.pop()
                }

            MoneyTransferContract.Intent.BackMain ->
                viewModelScope.launch {
                    walletDirection.navigateMain()
                }

            MoneyTransferContract.Intent.BackUntilRoot ->
                viewModelScope.launch {
                    walletDirection.popUntilRoot()
                }

            is MoneyTransferContract.Intent.NavigateToMoneyTransferConfirm ->
                viewModelScope.launch {
                    // All intent fields are forwarded unchanged; nothing here checks the amount,
                    // ids or wait value.
                    walletDirection.navigateTransferConfirm(
                        balanceResponse = intent.balanceResponse,
                        amount = intent.amount,
                        receiverName = intent.receiverName,
                        balanceError = intent.balanceError,
                        transferId = intent.transferId,
                        driverId = intent.driverId,
                        wait = intent.wait,
                    )
                }

            is MoneyTransferContract.Intent.NavigateMoneyTransferResult ->
                viewModelScope.launch {
                    walletDirection.navigateMoneyTransferResult(
                        success = intent.success,
                        receiverName = intent.receiverName,
                        amount = intent.amount,
                    )
                }

            is MoneyTransferContract.Intent.NavigateMoneyTransferConfirmSms ->
                viewModelScope.launch {
                    walletDirection.navigateTransferConfirmSms(
                        amount = intent.amount,
                        transferId = intent.transferId,
                        driverId = intent.driverId,
                        receiverName = intent.receiverName,
                        wait = intent.wait,
                    )
                }

            // errorType goes back to "" rather than null, the same empty value the Message
            // branches store when the server sends no type.
            MoneyTransferContract.Intent.ClearState ->
                uiStateFlow.value = uiStateFlow.value.copy(
                    isLoading = false,
                    errorType = "",
                    errorId = null,
                    errorMessageType = null,
                )
            is MoneyTransferContract.Intent.MoneyTransfer -> viewModelScope.launch {
                // Loading is raised before the suspending call so the screen can show progress for
                // the whole request.
                uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                val result = moneyTransferUseCase(
                    MoneyTransferRequest(
                        receiverId = intent.driverId,
                        amount = intent.amount,
                    ),
                )
                // Error clears loading and emits ShowError without touching the error fields, so a
                // stale errorType from an earlier Message stays in the state until ClearState.
                when (result) {
                    is ResultData.Error ->
                        run {
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                            sideEffect.emit(MoneyTransferContract.SideEffect.ShowError)
                        }
                    is ResultData.Loading ->
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = true,
                        )

                    is ResultData.Success ->
                        run {
                            // The response's transferId overwrites whatever id CommonPrefModel
                            // held before.
                            CommonPrefModel.moneyTransferId = result.t.transferId
                            // Success stores the response and then emits
                            // NavigateMoneyTransferConfirm with false as its argument; the limit
                            // case below reaches the same screen with balanceError = true.
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                moneyTransferResponse = result.t,
                            )
                            sideEffect.emit(
                                value = MoneyTransferContract.SideEffect.NavigateMoneyTransferConfirm(
                                    false,
                                ),
                            )
                        }

                    is ResultData.Message ->
                        run {
                            // A null errorType is stored as "", so the state's errorType is never
                            // null after this branch.
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                errorId = result.errorId,
                                errorMessageType = result.errorMessageType,
                                errorType = result.errorType ?: "",
                            )
                            // Trace: "transfer_money_limit" stores the error and still navigates
                            // to confirm with balanceError true; "driver_not_found" only updates
                            // the state; a null errorType is stored as "" but compares unequal to
                            // both strings, so ShowError is emitted.
                            if (result.errorType == "transfer_money_limit") {
                                sideEffect.emit(
                                    value = MoneyTransferContract.SideEffect.NavigateMoneyTransferConfirm(
                                        balanceError = true,
                                    ),
                                )
                            } else {
                                // An unknown receiver is shown through the ui state only
                                if (result.errorType != "driver_not_found") {
                                    sideEffect.emit(MoneyTransferContract.SideEffect.ShowError)
                                }
                            }
                        }
                }
            }
            is MoneyTransferContract.Intent.MoneyTransferConfirm -> viewModelScope.launch {
                // The request uses the code and transferId carried by the intent, not the id saved
                // in CommonPrefModel, so the caller must supply the current transfer's id.
                uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                val result =
                    moneyTransferConfirmUseCase(
                        MoneyTransferConfirmRequest(
                            code = intent.code,
                            transferId = intent.transferId,
                        ),
                    )
                // The Error and Loading cases behave as in the start flow.
                when (result) {
                    is ResultData.Error ->
                        run {
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                            sideEffect.emit(MoneyTransferContract.SideEffect.ShowError)
                        }
                    is ResultData.Loading ->
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = true,
                        )

                    is ResultData.Success ->
                        run {
                            // The confirm response is kept in state before
                            // NavigateMoneyTransferResult(true) is emitted, so a collector
                            // reacting to the event already sees it in uiStateFlow.
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                moneyTransferConfirmResponse = result.t,
                            )
                            sideEffect.emit(
                                value = MoneyTransferContract.SideEffect.NavigateMoneyTransferResult(
                                    true,
                                ),
                            )
                        }

                    is ResultData.Message ->
                        run {
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                errorId = result.errorId,
                                errorMessageType = result.errorMessageType,
                                errorType = result.errorType ?: "",
                            )
                            // Only "permission_denied" stays silent apart from the state update;
                            // any other type, including a missing one, also emits ShowError.
                            if (result.errorType != "permission_denied") {
                                sideEffect.emit(MoneyTransferContract.SideEffect.ShowError)
                            }
                        }
                }
            }

            is MoneyTransferContract.Intent.ResendMoneyTransfer -> viewModelScope.launch {
                // Sends the same request as MoneyTransfer, but on success it emits no navigation,
                // so the user stays on the current screen with the refreshed response.
                uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                val result = moneyTransferUseCase(
                    MoneyTransferRequest(
                        receiverId = intent.driverId,
                        amount = intent.amount,
                    ),
                )
                when (result) {
                    is ResultData.Error ->
                        run {
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                            sideEffect.emit(MoneyTransferContract.SideEffect.ShowError)
                        }
                    is ResultData.Loading ->
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = true,
                        )

                    is ResultData.Success ->
                        run {
                            // The new transferId replaces the saved one, so a later confirm that
                            // reads CommonPrefModel gets the resent transfer's id.
                            CommonPrefModel.moneyTransferId = result.t.transferId
                            uiStateFlow.value = uiStateFlow.value.copy(
                                moneyTransferResponse = result.t,
                                isLoading = false,
                            )
                        }

                    is ResultData.Message ->
                        run {
                            // Unlike the first request, every Message here emits ShowError
                            // whatever its errorType, including transfer_money_limit and
                            // driver_not_found.
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                errorId = result.errorId,
                                errorMessageType = result.errorMessageType,
                                errorType = result.errorType ?: "",
                            )
                            sideEffect.emit(MoneyTransferContract.SideEffect.ShowError)
                        }
                }
            }
        }
    }
}
