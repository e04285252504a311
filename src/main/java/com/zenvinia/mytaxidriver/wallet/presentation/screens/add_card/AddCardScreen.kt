/*
 * Shows the add-card form inside a top-bar scaffold and runs the card-adding flow by dispatching
 * intents to the view model. Submitting the form stores the card number locally and dispatches a
 * create intent. Side effects from the view model are collected while the screen is at least
 * started. Each one is turned into a follow-up intent that carries that card number and the token
 * from the create response. ShowError effects feed a dialog, and a loading overlay follows the
 * view-model state.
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
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.component.BaseLoading
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.AddCardContract
import com.zenvinia.mytaxidriver.wallet.presentation.screens.contents.AddCardContent
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.AddCardViewModelImpl

class AddCardScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = getViewModel<AddCardViewModelImpl>()
        // Reading this delegated state inside the effect coroutine gives its value at the time an
        // effect arrives, so the handlers below see the latest create response.
        val state by viewModel.uiStateFlow.collectAsState()
        val dispatch = viewModel::onEventDispatch
        // Held here because the create intent and the later SMS-confirm intent both need the same
        // number; remember keeps it across recompositions only.
        var cardNumber by remember { mutableStateOf("") }
        var isErrorDialog by remember { mutableStateOf(false) }
        var errorMessage by remember { mutableStateOf("") }
        val lifecycle = LocalLifecycleOwner.current
        // Keyed on the lifecycle object, so collection restarts only if that object changes;
        // repeatOnLifecycle stops collecting when the screen falls below STARTED and resumes when
        // it returns.
        LaunchedEffect(key1 = lifecycle.lifecycle) {
            lifecycle.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect { effect ->
                    when (effect) {
                        is AddCardContract.SideEffect.NavigateSmsConfirm -> {
                            // The token falls back to an empty string when the response, result,
                            // card or token is null.
                            dispatch(
                                AddCardContract.Intent.NavigateSmsConfirm(
                                    cardNumber = cardNumber,
                                    token = state.createCardPaymeResponse?.paymeResult?.card?.token
                                        ?: "",
                                    canPop = navigator.canPop
                                )
                            )
                        }
                        is AddCardContract.SideEffect.VerifyCardPayme -> {
                            dispatch(
                                AddCardContract.Intent.VerifyCardPayme(
                                    token = state.createCardPaymeResponse?.paymeResult?.card?.token ?: ""
                                )
                            )
                        }
                        is AddCardContract.SideEffect.ShowError -> {
                            // The dialog shows this message only while state.message is null.
                            isErrorDialog = true
                            errorMessage = effect.errorMessage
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
            stringResource(R.string.add_card),
            onBackClick = {
                dispatch(
                    AddCardContract.Intent.Back(
                        canPop = navigator.canPop
                    )
                )
            }
        ) {
            // The form reports the card number and expiry together; the number is saved before
            // dispatching so the SMS-confirm step can reuse it.
            AddCardContent { cardNum, expiry ->
                cardNumber = cardNum
                dispatch(
                    AddCardContract.Intent.CreateCardPayme(
                        cardNumber = cardNumber,
                        cardExpiryDate = expiry
                    )
                )
            }

            BaseLoading(isLoading = state.isLoading)
            // A non-null state.message takes priority over the message from the last ShowError
            // effect; an empty one falls back to the errorId string, then the connection error.
            BaseErrorDialog(
                isVisible = isErrorDialog,
                errorMessage = state.message
                    ?: errorMessage.ifEmpty { stringResource(state.errorId ?: R.string.errorConnection) },
                onPositiveClick = { isErrorDialog = false }
            ) {
                // Dismissing hides the dialog but keeps errorMessage, which stays set until the
                // next ShowError replaces it.
                isErrorDialog = false
            }
        }
    }
}
