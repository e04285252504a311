/*
 * Shows the SMS-code step of a wallet money transfer. Entered codes and resend taps become confirm
 * or resend intents for the transfer view model. Its side effects either become a
 * result-navigation intent or open an error dialog. The transfer id comes from preferences, using
 * the constructor value until the preference emits. A loading overlay and an error dialog are
 * drawn from the view model's UI state.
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel

import com.chibatching.kotpref.livedata.asLiveData
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.component.BaseLoading
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.MoneyTransferContract
import com.zenvinia.mytaxidriver.wallet.presentation.screens.contents.SmsConfirmationContent
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.MoneyTransferViewModelImpl

/**
 * wait is the resend countdown in seconds, 120 by default, and is passed on as milliseconds (120
 * becomes 120000). amount and driverId are parsed with toInt when a resend fires, so they must
 * hold decimal integers or a NumberFormatException is thrown.
 */
class MoneyTransferSmsConfirmationScreen(
    val amount: String,
    val transferId: String,
    val driverId: String,
    val receiverName: String,
    val wait: Int = 120
) : Screen {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val moneyTransferViewModel = getViewModel<MoneyTransferViewModelImpl>()
        val uiState by moneyTransferViewModel.uiStateFlow.collectAsState()
        val event = moneyTransferViewModel::onEventDispatch
        var showErrorDialog by remember { mutableStateOf(false) }
        // observeAsState(transferId) makes the constructor value the initial state; once the
        // LiveData emits, the stored preference value is used instead.
        val moneyTransferId by CommonPrefModel.asLiveData(CommonPrefModel::moneyTransferId).observeAsState(transferId)

        // Keyed on the lifecycle so one collector is launched for it; repeatOnLifecycle cancels
        // collection when the screen drops below STARTED and restarts it when it is started again.
        LaunchedEffect(key1 = lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                moneyTransferViewModel.sideEffect.collect {
                    when (it) {
                        is MoneyTransferContract.SideEffect.NavigateMoneyTransferResult -> {
                            // The side effect carries only the success flag, so receiverName and
                            // amount from this screen's constructor are added before navigation is
                            // handed back to the view model as an intent.
                            event(
                                MoneyTransferContract.Intent.NavigateMoneyTransferResult(
                                    it.success,
                                    receiverName,
                                    amount
                                )
                            )
                        }

                        is MoneyTransferContract.SideEffect.ShowError -> {
                            // Only the visibility flag is set here; the message shown is read from
                            // uiState when the dialog is composed.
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
                .systemBarsPadding(),
            onBackClick = { event(MoneyTransferContract.Intent.Back) }
        ) {
            // confirmSms converts both the entered code and the transfer id to Int, so a code with
            // a leading zero such as "01234" is sent as 1234. smsCodeSize fixes the expected code
            // length at 5 digits.
            SmsConfirmationContent(
                confirmSms = { smsCode: String ->
                    event(
                        MoneyTransferContract.Intent.MoneyTransferConfirm(
                            smsCode.toInt(),
                            moneyTransferId.toInt()
                        )
                    )
                },
                onResend = {
                    event(
                        MoneyTransferContract.Intent.ResendMoneyTransfer(
                            driverId.toInt(),
                            amount.toInt()
                        )
                    )
                },
                phone = CommonPrefModel.phoneNumber,
                smsCodeSize = 5,
                // seconds to milliseconds
                timeoutMillis = wait * 1000,
                errorType = uiState.errorType,
                clearState = {
                    event(MoneyTransferContract.Intent.ClearState)
                }
            )
            BaseLoading(uiState.isLoading)

            // The message falls back in order: errorMessageType, then the string resource errorId,
            // then R.string.errorConnection when both are null. Both buttons only hide the dialog
            // and leave uiState unchanged.
            BaseErrorDialog(
                isVisible = showErrorDialog,
                errorMessage = uiState.errorMessageType
                    ?: context.getString(uiState.errorId ?: R.string.errorConnection),
                onPositiveClick = { showErrorDialog = false },
                onDismiss = { showErrorDialog = false }
            )
        }
    }
}
