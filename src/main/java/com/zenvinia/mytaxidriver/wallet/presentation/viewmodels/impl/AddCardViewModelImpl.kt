/*
 * Runs the card-adding flow as a series of steps: creating a Payme card, requesting an SMS code,
 * confirming that code, and saving the card token. Each step intent starts a coroutine in
 * viewModelScope, sets isLoading, awaits one use case, and maps the ResultData variant into a
 * copied UiState plus, in most branches, a one-shot side effect. Each later intent carries the
 * token or card number it needs, so the view model keeps no token between steps beyond the
 * responses stored in state. Navigation intents only forward their arguments to WalletDirection.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.wallet.domain.model.CreateCardTokenRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.CreateCardPaymeRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardSmsVerifyRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifyRequest
import com.zenvinia.mytaxidriver.wallet.domain.use_case.AddCardUseCase
import com.zenvinia.mytaxidriver.wallet.domain.use_case.CreatePaymeCardUseCase
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetVerifySmsUseCase
import com.zenvinia.mytaxidriver.wallet.domain.use_case.VerifyWithSmsUseCase
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.AddCardContract
import com.zenvinia.mytaxidriver.wallet.presentation.direction.WalletDirection
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.AddCardViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use cases and WalletDirection through the injected constructor, and the view
 * model is scoped by the Hilt ViewModel machinery.
 */
@HiltViewModel
class AddCardViewModelImpl @Inject constructor(
    private val createPaymeCardUseCase: CreatePaymeCardUseCase,
    private val getVerifySmsUseCase: GetVerifySmsUseCase,
    private val verifyWithSmsUseCase: VerifyWithSmsUseCase,
    private val addCardUseCase: AddCardUseCase,
    private val walletDirection: WalletDirection,

    ) : ViewModel(), AddCardViewModel {
    /**
     * Every update goes through copy, so a field set by an earlier step, such as
     * createCardPaymeResponse, stays in state until a later copy overwrites it. viewModelScope
     * runs on the main dispatcher, so the read-copy-write statements in these coroutines do not
     * interleave.
     */
    override val uiStateFlow = MutableStateFlow(AddCardContract.UiState(isLoading = false))
    /**
     * With no replay or buffer, emit suspends until current collectors take the effect, and an
     * effect emitted while nothing is collecting is lost rather than delivered later.
     */
    override val sideEffect = MutableSharedFlow<AddCardContract.SideEffect>()
    /**
     * Returns at once. Network work runs in separate coroutines, so two quick identical intents
     * start two independent requests whose results both write state.
     */
    override fun onEventDispatch(intent: AddCardContract.Intent) {
        when (intent) {
            is AddCardContract.Intent.CreateCardPayme -> {
                // The request is built from the intent before launching, so the coroutine only
                // captures the finished request.
                val request = CreateCardPaymeRequest(intent.cardNumber,intent.cardExpiryDate)
                viewModelScope.launch {
                    // Loading is raised before the suspending call so the screen can show progress
                    // for the whole request.
                    uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                    val data = createPaymeCardUseCase(request)
                    when (data) {
                        is ResultData.Error -> {
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                            // The Error branch clears loading but records no message, type or id,
                            // unlike the Message branch.
                            sideEffect.emit(AddCardContract.SideEffect.ShowError(""))
                        }
                        is ResultData.Loading -> uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                        is ResultData.Success -> {
                            // The response is stored even when it carries paymeError, so state
                            // holds it in both outcomes below.
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                createCardPaymeResponse = data.t
                            )
                            // A Success can still be a service-level failure. A non-null
                            // paymeError sends ShowError with its message instead of advancing the
                            // flow.
                            if (data.t.paymeError != null) {
                                sideEffect.emit(AddCardContract.SideEffect.ShowError(data.t.paymeError.message))
                            } else {
                                // Emitted only when creation returned no paymeError, so it signals
                                // that the verification step can follow.
                                sideEffect.emit(AddCardContract.SideEffect.VerifyCardPayme)
                            }
                        }
                        is ResultData.Message -> {
                            // Error details from the Message result stay in state until a
                            // ClearState intent or another Message result replaces them.
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                message = data.errorMessageType,
                                errorType = data.errorType,
                                errorId = data.errorId
                            )
                            sideEffect.emit(AddCardContract.SideEffect.ShowError(""))
                        }
                    }
                }
            }
            is AddCardContract.Intent.VerifyCardPayme -> {
                viewModelScope.launch {
                    // Here the request is built inside the coroutine, which behaves the same as
                    // building it before launch.
                    val request = CardVerifyRequest(intent.token)
                    uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                    // The same use case serves ResendSmsPayme below. Both send only the token.
                    val data = getVerifySmsUseCase(request)
                    when (data) {
                        is ResultData.Error -> {
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                            sideEffect.emit(AddCardContract.SideEffect.ShowError(""))
                        }
                        is ResultData.Loading -> uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                        is ResultData.Success -> {
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                cardVerifyResponce = data.t
                            )
                            // As in card creation, a Success with paymeError is shown as an error
                            // and does not lead to SMS confirmation.
                            if (data.t.paymeError != null) {
                                sideEffect.emit(AddCardContract.SideEffect.ShowError(data.t.paymeError.message))
                            } else {
                                // Emitted only when the SMS request returned no paymeError.
                                sideEffect.emit(AddCardContract.SideEffect.NavigateSmsConfirm)
                            }
                        }
                        is ResultData.Message -> {
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                message = data.errorMessageType,
                                errorType = data.errorType,
                                errorId = data.errorId
                            )
                            sideEffect.emit(AddCardContract.SideEffect.ShowError(""))
                        }
                    }
                }
            }
            is AddCardContract.Intent.VerifyCardWithSms -> {
                viewModelScope.launch {
                    // Confirmation needs both the token and the code the user typed. An empty code
                    // is passed through unchanged.
                    val request = CardSmsVerifyRequest(intent.token,intent.smsCode)
                    uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                    // Unlike the two earlier steps, this Success branch makes no paymeError check.
                    // It stores the response and emits its effect on any Success.
                    val data = verifyWithSmsUseCase(request)
                    when (data) {
                        is ResultData.Error -> {
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                            sideEffect.emit(AddCardContract.SideEffect.ShowError(""))
                        }
                        is ResultData.Loading -> uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                        is ResultData.Success ->{
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading =  false,
                                cardVerifySmsResponse = data.t
                            )
                            // The screen receives this effect, and the verified response is
                            // already in state when it arrives.
                            sideEffect.emit(AddCardContract.SideEffect.CardVerifySmsResponse)
                        }
                        is ResultData.Message -> {
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                message = data.errorMessageType,
                                errorType = data.errorType,
                                errorId = data.errorId
                            )
                            sideEffect.emit(AddCardContract.SideEffect.ShowError(""))
                        }
                    }
                }
            }
            is AddCardContract.Intent.AddCard ->{
                viewModelScope.launch {
                    // Saving the card sends the token together with the card number from the
                    // intent.
                    val request = CreateCardTokenRequest(intent.token,intent.cardNumber)
                    uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                    val data = addCardUseCase(request)
                    when (data) {
                        is ResultData.Error -> {
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                            sideEffect.emit(AddCardContract.SideEffect.ShowError(""))
                        }
                        is ResultData.Loading -> uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                        is ResultData.Success ->{
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading =  false,
                                createCardResponse = data.t
                            )
                            // Navigation is requested through a side effect only after
                            // createCardResponse has been stored.
                            sideEffect.emit(AddCardContract.SideEffect.NavigateCardAdded)
                        }
                        is ResultData.Message -> {
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                message = data.errorMessageType,
                                errorType = data.errorType,
                                errorId = data.errorId
                            )
                            sideEffect.emit(AddCardContract.SideEffect.ShowError(""))
                        }
                    }
                }

            }
            is AddCardContract.Intent.ResendSmsPayme -> {
                viewModelScope.launch {
                    // Uses the same request shape and use case as VerifyCardPayme. Only the
                    // handling of Success differs.
                    val request = CardVerifyRequest(intent.token)
                    uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                    val data = getVerifySmsUseCase(request)
                    when (data) {
                        is ResultData.Error -> {
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                            sideEffect.emit(AddCardContract.SideEffect.ShowError(""))
                        }
                        is ResultData.Loading -> uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                        is ResultData.Success -> {
                            // On Success only state changes: no side effect is emitted, so the
                            // screen stays where it is. Any paymeError in the response is stored
                            // here but not shown.
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                cardVerifyResponce = data.t
                            )
                        }
                        is ResultData.Message -> {
                            uiStateFlow.value = uiStateFlow.value.copy(
                                isLoading = false,
                                message = data.errorMessageType,
                                errorType = data.errorType,
                                errorId = data.errorId
                            )
                            sideEffect.emit(AddCardContract.SideEffect.ShowError(""))
                        }
                    }
                }
            }
            // Runs synchronously without a coroutine. It resets loading and error fields but keeps
            // every stored response.
            AddCardContract.Intent.ClearState -> {
                uiStateFlow.value = uiStateFlow.value.copy(
                    isLoading = false,
                    message = null,
                    errorType = null,
                    errorId = null
                )
            }

            is AddCardContract.Intent.Back -> {
                // The canPop flag is passed straight to WalletDirection. The launch exists because
                // pop is called from a coroutine.
                viewModelScope.launch {
                    walletDirection.pop(intent.canPop)
                }
            }
            is AddCardContract.Intent.BackUntilRoot -> {
                viewModelScope.launch {
                    // When canPop is true the whole stack back to the root is popped. Otherwise a
                    // single pop with false is requested.
                    if (intent.canPop) walletDirection.popUntilRoot()
                    else walletDirection.pop(false)
                }
            }
            is AddCardContract.Intent.NavigateSmsConfirm -> {
                viewModelScope.launch {
                    // All three intent values are forwarded as named arguments, so the
                    // confirmation screen gets the token needed for VerifyCardWithSms.
                    walletDirection.navigateSmsConfirmation(
                        cardNumber = intent.cardNumber,
                        token = intent.token,
                        canPop = intent.canPop
                    )
                }
            }
            is AddCardContract.Intent.NavigateCardAdded -> {
                viewModelScope.launch {
                    // Status and canPop come from the intent unchanged. The view model does not
                    // derive status from createCardResponse.
                    walletDirection.navigateCardAdded(
                        status = intent.status,
                        canPop = intent.canPop
                    )
                }
            }
        }
    }
}
