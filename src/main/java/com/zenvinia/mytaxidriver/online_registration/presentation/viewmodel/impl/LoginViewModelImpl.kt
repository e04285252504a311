/*
 * Turns login screen intents into UI states and navigation. An OTP request emits a loading state,
 * then collects the login use case flow and maps each Success, Loading or Message result to a
 * fresh UiState on a shared flow. Navigation intents are forwarded to the registration direction
 * inside viewModelScope, so they end when the ViewModel is cleared.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.LoginUseCase
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.LoginContract
import com.zenvinia.mytaxidriver.online_registration.presentation.direction.RegistrationDirection
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.LoginViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModelImpl @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val registrationDirection: RegistrationDirection,
) : ViewModel(),
    LoginViewModel {

    /**
     * No replay or buffer is configured, so a state emitted while no collector is subscribed is
     * dropped. Each state is a new UiState, so fields such as authResponse are not carried into
     * the next state.
     */
    override val uiStateFlow: MutableSharedFlow<LoginContract.UiState> =
        MutableSharedFlow<LoginContract.UiState>()

    override fun onEventDispatch(intent: LoginContract.Intent) {
        when (intent) {
            is LoginContract.Intent.RequestOtp -> {
                // The loading state is sent from its own coroutine, separate from the use case
                // collection started below.
                viewModelScope.launch {
                    uiStateFlow.emit(
                        LoginContract.UiState(
                            isLoading = true,
                        )
                    )
                }
                // Each RequestOtp starts another collection in viewModelScope that runs until the
                // flow completes or the ViewModel is cleared. The second argument is an empty
                // string.
                loginUseCase(
                    intent.phoneNumber,
                    ""
                ).onEach { data ->
                    when (data) {
                        is ResultData.Success -> {
                            uiStateFlow
                                .emit(
                                    LoginContract.UiState(
                                        authResponse = data.t
                                    )
                                )
                        }

                        is ResultData.Loading -> {
                            uiStateFlow
                                .emit(
                                    LoginContract.UiState(
                                        isLoading = true,
                                    )
                                )
                        }

                        is ResultData.Message -> {
                            // Error results put the message type, resource id and error type into
                            // one state. Result kinds other than these three fall to the else
                            // branch and emit nothing.
                            uiStateFlow.emit(
                                LoginContract.UiState(
                                    message = data.errorMessageType,
                                    messageRes = data.errorId,
                                    errorType = data.errorType,
                                )
                            )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }
            is LoginContract.Intent.NavigateOtpScreen -> {
                viewModelScope.launch {
                    registrationDirection.navigateOtpInput(intent.telegramOtpState)
                }
            }
            is LoginContract.Intent.NavigateTermsConditions -> {
                viewModelScope.launch {
                    registrationDirection.navigateTermsConditions()
                }
            }
        }
    }
}
