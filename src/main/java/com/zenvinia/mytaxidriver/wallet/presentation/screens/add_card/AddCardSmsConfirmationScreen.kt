/*
 * Runs the SMS-code step of adding a card. Codes typed on the screen go to the view model with the
 * constructor token, and its replies come back as side effects. Each effect is handled by reading
 * the current view-model state, which either flags a wrong code, opens an error dialog, or
 * dispatches the next intent (adding the card, then navigating). Local remembered flags carry
 * these results into the content and dialog below.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.add_card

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
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.component.BaseLoading
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.AddCardContract
import com.zenvinia.mytaxidriver.wallet.presentation.screens.contents.SmsConfirmationContent
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.AddCardViewModelImpl

/**
 * cardNumber is only forwarded when the card is added, token identifies the pending verification
 * for confirm and resend, and canPop is passed through unchanged to the navigation intent.
 */
class AddCardSmsConfirmationScreen(
    val cardNumber: String,
    val token: String,
    val canPop: Boolean
) : Screen {

    @Composable
    override fun Content() {
        val viewModel: AddCardViewModelImpl = getViewModel<AddCardViewModelImpl>()

        val uiState by viewModel.uiStateFlow.collectAsState()
        // A function reference, so every callback below dispatches intents through the same
        // view-model entry point.
        val event = viewModel::onEventDispatch
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current

        // Three screen-local flags survive recomposition; only the side-effect handler and the
        // dialog or clearState callbacks change them.
        var incorrectSmsCode by remember { mutableStateOf(false) }
        var showErrorDialog by remember { mutableStateOf(false) }
        var paymeErrorMessage by remember { mutableStateOf("") }

        // Keyed on the lifecycle, so one collector runs for this owner; repeatOnLifecycle cancels
        // collection below STARTED and restarts it when the screen is started again.
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect { effect ->
                    when (effect) {
                        is AddCardContract.SideEffect.CardVerifySmsResponse -> {
                            // The branches read the response from uiState rather than from the
                            // effect, and the wrong-code case is checked before the general error
                            // case, which would otherwise match it too.
                            when {
                                // Payme reports a wrong SMS code with this error code
                                uiState.cardVerifySmsResponse?.error?.code == -31103 -> {
                                    incorrectSmsCode = true
                                }
                                uiState.cardVerifySmsResponse?.error != null -> {
                                    showErrorDialog = true
                                    // A missing server message falls back to the generic
                                    // service-error string, so the dialog never shows null.
                                    paymeErrorMessage = uiState.cardVerifySmsResponse?.error?.message
                                        ?: context.getString(R.string.serviceError)
                                }
                                else -> {
                                    // This local token is the card token from the verify result
                                    // and shadows the constructor token used for confirm and
                                    // resend.
                                    val token =
                                        uiState.cardVerifySmsResponse?.result?.card?.token ?: ""
                                    event(AddCardContract.Intent.AddCard(token, cardNumber))
                                }
                            }
                        }
                        is AddCardContract.SideEffect.ShowError -> {
                            showErrorDialog = true
                            // Fallback order: the effect's message, then the state's message, then
                            // the string for errorId, then the connection-error string.
                            paymeErrorMessage = effect.errorMessage.ifEmpty {
                                uiState.message
                                    ?: context.getString(uiState.errorId ?: R.string.errorConnection)
                            }
                        }
                        is AddCardContract.SideEffect.NavigateCardAdded -> {
                            // The success flag is true only when the create-card status is exactly
                            // "success"; any other status or a null response gives false.
                            event(
                                AddCardContract.Intent.NavigateCardAdded(
                                    uiState.createCardResponse?.status == "success",
                                    canPop
                                )
                            )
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
            onBackClick = { event(AddCardContract.Intent.Back()) }
        ) {
            // The phone falls back to the stored phone number and the timeout to 60000 ms when the
            // verify response lacks them.
            SmsConfirmationContent(
                confirmSms = { code ->
                    event(
                        AddCardContract.Intent.VerifyCardWithSms(
                            token,
                            code
                        )
                    )
                },
                onResend = { event(AddCardContract.Intent.ResendSmsPayme(token)) },
                phone = uiState.cardVerifyResponce?.result?.phone
                    ?: CommonPrefModel.phoneNumber,
                timeoutMillis = uiState.cardVerifyResponce?.result?.wait ?: 60000,
                errorType = if (incorrectSmsCode) "permission_denied" else "",
                clearState = {
                    incorrectSmsCode = false
                    event(AddCardContract.Intent.ClearState)
                }
            )
            // Loading and the error dialog are driven separately: loading by view-model state, the
            // dialog by the local flag, which both dialog buttons reset.
            BaseLoading(isLoading = uiState.isLoading)
            BaseErrorDialog(
                isVisible = showErrorDialog,
                errorMessage = paymeErrorMessage,
                onDismiss = { showErrorDialog = false },
                onPositiveClick = { showErrorDialog = false }
            )
        }
    }
}
