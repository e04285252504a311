/*
 * Shows the money-transfer form for a driver and sends a transfer to another driver through a
 * Hilt-provided view model. Input from MoneyTransferContent is dispatched as a transfer intent,
 * while a lifecycle-aware collector turns the view model's side effects into either navigation to
 * the confirmation step or a visible error dialog. The typed amount and receiver id are kept in
 * composable state between the request and the later side effect, so the confirmation intent can
 * carry them together with the server's reply from uiState.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.money_transfer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.component.BaseLoading
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.MoneyTransferContract
import com.zenvinia.mytaxidriver.wallet.presentation.screens.contents.MoneyTransferContent
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.MoneyTransferViewModelImpl

/**
 * balanceResponse is not read here except to pass it unchanged into the confirmation intent.
 */
class MoneyTransferScreen(val balanceResponse: DriverBalanceResponse) : Screen {
    @Composable
    override fun Content() {
        val viewModel: MoneyTransferViewModelImpl = getViewModel<MoneyTransferViewModelImpl>()
        val uiState by viewModel.uiStateFlow.collectAsState()
        val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
        val onEventDispatcher = viewModel::onEventDispatch
        // Stored as typed text so the confirmation step gets the same strings; only the transfer
        // request converts them to Int.
        var amount by remember { mutableStateOf("") }
        var driverId by remember { mutableStateOf("") }
        var showErrorDialog by remember { mutableStateOf(false) }

        // Keyed on the lifecycle object, so the collector restarts only if that lifecycle changes;
        // repeatOnLifecycle stops collecting below STARTED and resumes when the screen starts
        // again.
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect {
                    when (it) {
                        is MoneyTransferContract.SideEffect.NavigateMoneyTransferConfirm -> {
                            // uiState is a delegated local, so each read here fetches the current
                            // state value rather than one captured at launch, picking up the
                            // transfer response stored before the effect.
                            val receiverName = uiState.moneyTransferResponse?.receiverName ?: ""
                            val transferId = uiState.moneyTransferResponse?.transferId ?: ""
                            // With no response, the confirmation step gets empty name and id
                            // strings and a wait of 120.
                            val wait = uiState.moneyTransferResponse?.wait ?: 120
                            onEventDispatcher(
                                MoneyTransferContract.Intent.NavigateToMoneyTransferConfirm(
                                    balanceResponse = balanceResponse,
                                    amount = amount,
                                    receiverName = receiverName,
                                    balanceError = it.balanceError,
                                    transferId = transferId,
                                    driverId = driverId,
                                    wait = wait
                                )
                            )
                        }

                        is MoneyTransferContract.SideEffect.ShowError -> {
                            // The dialog flag lives only in this composable; the view model never
                            // clears it, and both dialog buttons reset it to false.
                            showErrorDialog = true
                        }
                        else -> Unit
                    }
                }
            }
        }

        ScaffoldWithTopBar(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(), title = stringResource(R.string.transfer_money),
            onBackClick = {
                onEventDispatcher(
                    MoneyTransferContract.Intent.Back
                )
            }
        ) {

            // Both remembered values are updated before dispatch, because the navigation effect
            // that follows reads them instead of the callback arguments.
            MoneyTransferContent(
                onTransfer = { id, sum ->
                    amount = sum
                    driverId = id
                    onEventDispatcher(
                        MoneyTransferContract.Intent.MoneyTransfer(
                            driverId = driverId.toInt(),
                            amount = amount.toInt()
                        )
                    )
                },
                driverError = uiState.errorType,
                onErrorClear = {
                    onEventDispatcher(
                        MoneyTransferContract.Intent.ClearState
                    )
                },
            )



            // Drawn after the content so the loading overlay and dialog sit on top of the form.
            BaseLoading(isLoading = uiState.isLoading)
            // The message comes from errorMessageType first, then the errorId string resource, and
            // falls back to the connection-error string when both are null.
            BaseErrorDialog(
                isVisible = showErrorDialog,
                errorMessage = uiState.errorMessageType
                    ?: stringResource(uiState.errorId ?: R.string.errorConnection),
                onDismiss = {
                    showErrorDialog = false
                },
                onPositiveClick = {
                    showErrorDialog = false
                })
        }
    }
}
