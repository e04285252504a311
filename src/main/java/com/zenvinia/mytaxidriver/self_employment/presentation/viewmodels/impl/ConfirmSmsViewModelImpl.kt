/*
 * Drives the SMS confirmation screen by turning each ConfirmSmsContract.Intent into a navigation
 * call or a use-case flow collected in viewModelScope. Every flow result is written to uiStateFlow
 * as a brand-new UiState, so no field carries over from the previous state. Confirming and
 * resending the SMS both report into the confirmSms fields, while self-employment results go to
 * later constructor positions of UiState.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.ConfirmSmsUseCase
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.SendSmsUseCase
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.SetSelfEmploymentUseCase
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.ConfirmSmsContract
import com.zenvinia.mytaxidriver.self_employment.presentation.direction.SelfEmploymentDirection
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.ConfirmSmsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmSmsViewModelImpl
@Inject
constructor(
    private val confirmSmsUseCase: ConfirmSmsUseCase,
    private val sendSmsUseCase: SendSmsUseCase,
    private val setSelfEmploymentUseCase: SetSelfEmploymentUseCase,
    private val selfEmploymentDirection: SelfEmploymentDirection,
) : ConfirmSmsViewModel, ViewModel() {

    // Starts with isLoading = false, unlike ClearState, which builds UiState() with its default
    // values.
    override val uiStateFlow: MutableStateFlow<ConfirmSmsContract.UiState> =
        MutableStateFlow(ConfirmSmsContract.UiState(isLoading = false))

    // Returns at once for the network intents, since they only start collection; results arrive
    // later through uiStateFlow.
    override fun onEventDispatch(intent: ConfirmSmsContract.Intent) {
        when (intent) {
            ConfirmSmsContract.Intent.ClearState -> {
                uiStateFlow.value = ConfirmSmsContract.UiState()
            }

            ConfirmSmsContract.Intent.BackToMain -> {
                // Launched in viewModelScope, so the navigation call is cancelled along with the
                // ViewModel's scope.
                viewModelScope.launch {
                    selfEmploymentDirection.navigateMain()
                }
            }

            is ConfirmSmsContract.Intent.ConfirmSms -> {
                // Shows loading before the use case emits anything; a collected Loading result
                // then writes the same state again.
                uiStateFlow.value = ConfirmSmsContract.UiState(isLoading = true)
                // Each ConfirmSms intent launches a new collection without cancelling an earlier
                // one, so two quick taps run two flows and whichever emits last sets the state.
                confirmSmsUseCase.invoke(intent.confirmSmsRequest).onEach { result ->
                    when (result) {
                        is ResultData.Error -> {
                            // Only the throwable's message is kept; isLoading and every other
                            // field fall back to UiState defaults.
                            uiStateFlow.value = ConfirmSmsContract.UiState(confirmSmsMessage = result.throwable.message)
                        }

                        is ResultData.Loading -> {
                            uiStateFlow.value = ConfirmSmsContract.UiState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            // Sets isLoading to null rather than false, and moves errorId,
                            // errorType and errorMessageType into the confirmSms resource, type
                            // and text fields.
                            uiStateFlow.value = ConfirmSmsContract.UiState(
                                isLoading = null,
                                confirmSmsMessageRes = result.errorId,
                                confirmSmsErrorType = result.errorType,
                                confirmSmsMessage = result.errorMessageType,
                            )
                        }

                        is ResultData.Success -> {
                            // The result goes in as the eighth positional argument with the first
                            // seven null, so reordering UiState's constructor parameters would
                            // move it to another field.
                            uiStateFlow.value = ConfirmSmsContract.UiState(
                                null, null, null, null, null, null, null,
                                result.t,
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is ConfirmSmsContract.Intent.SetSelfEmployment -> {
                uiStateFlow.value = ConfirmSmsContract.UiState(isLoading = true)
                setSelfEmploymentUseCase.invoke(intent.setSelfEmploymentRequest).onEach { result ->
                    when (result) {
                        is ResultData.Error -> {
                            // A thrown error lands in selfEmploymentMessage, not in
                            // confirmSmsMessage.
                            uiStateFlow.value = ConfirmSmsContract.UiState(selfEmploymentMessage = result.throwable.message)
                        }

                        is ResultData.Loading -> {
                            uiStateFlow.value = ConfirmSmsContract.UiState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            // Self-employment errors go to their own fields, not the SMS confirmation ones
                            uiStateFlow.value = ConfirmSmsContract.UiState(
                                null, null, null, null,
                                result.errorType,
                                result.errorMessageType,
                                result.errorId,
                            )
                        }

                        is ResultData.Success -> {
                            // The result is the ninth positional argument, one slot after the SMS
                            // confirmation result, with all earlier fields null.
                            uiStateFlow.value = ConfirmSmsContract.UiState(
                                null, null, null, null, null, null, null, null,
                                result.t,
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is ConfirmSmsContract.Intent.ResendSms -> {
                // Unlike the other two branches, this one sets no loading state first; the state
                // changes only once the resend flow emits.
                sendSmsUseCase.invoke(intent.sendSmsRequest).onEach { result ->
                    when (result) {
                        is ResultData.Error -> {
                            // Resend failures share the confirmSms fields, so the screen shows
                            // them the same way as a failed confirmation.
                            uiStateFlow.value = ConfirmSmsContract.UiState(confirmSmsMessage = result.throwable.message)
                        }

                        is ResultData.Loading -> {
                            uiStateFlow.value = ConfirmSmsContract.UiState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            uiStateFlow.value = ConfirmSmsContract.UiState(
                                isLoading = null,
                                confirmSmsMessageRes = result.errorId,
                                confirmSmsErrorType = result.errorType,
                                confirmSmsMessage = result.errorMessageType,
                            )
                        }

                        is ResultData.Success -> {
                            // A successful resend carries no data into the state; it only ends
                            // loading.
                            uiStateFlow.value = ConfirmSmsContract.UiState(isLoading = false)
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
