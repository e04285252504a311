/*
 * Runs the OTP confirmation screen. Each Intent passed to onEventDispatch does one of three
 * things: it starts a use-case flow collected in viewModelScope, it updates the Telegram OTP
 * state, or it asks RegistrationDirection to navigate. In every use-case flow, Loading becomes a
 * loading UiState, Success fills one response field, and Message fills the error fields; any other
 * ResultData variant is ignored. Request results go out on the shared uiStateFlow. Telegram OTP
 * progress is kept separately in telegramOtpUiState, which always holds its latest value for the
 * screen to read.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetDriverStatusUseCase
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.LoginUseCase
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.OtpConfirmUseCase
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract.Intent
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract.TelegramOtpState
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract.TelegramOtpUiState
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract.UiState
import com.zenvinia.mytaxidriver.online_registration.presentation.direction.RegistrationDirection
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.OtpConfirmViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class OtpConfirmViewModelImpl
@Inject
constructor(
    private val otpConfirmUseCase: OtpConfirmUseCase,
    private val getDriverStatusUseCase: GetDriverStatusUseCase,
    private val loginUseCase: LoginUseCase,
    private val direction: RegistrationDirection
) : ViewModel(), OtpConfirmViewModel {

    // Created with no arguments, so it has no replay and no buffer: emit suspends until current
    // subscribers take the value, and a value emitted while nothing collects is dropped, not kept
    // for later.
    override val uiStateFlow: MutableSharedFlow<UiState> = MutableSharedFlow()
    // Starts from a default TelegramOtpUiState; every update below goes through copy, so fields a
    // branch does not name keep their previous values.
    override val telegramOtpUiState: MutableStateFlow<TelegramOtpUiState> =
        MutableStateFlow(TelegramOtpUiState())

    // Every use-case branch starts a fresh collection with launchIn and keeps no Job, so
    // dispatching the same intent twice runs two collections side by side, and both emit into
    // uiStateFlow.
    override fun onEventDispatch(intent: Intent) {
        when (intent) {
            is Intent.ConfirmOtpCode -> {
                // Emits loading in its own coroutine, so the screen can show progress before the
                // use-case flow produces its first value.
                viewModelScope.launch { uiStateFlow.emit(UiState(isLoading = true)) }
                // Success carries the login result in loginResponse, which tells the screen the
                // code was accepted.
                otpConfirmUseCase
                    .invoke(intent.otpCode, intent.phoneNumber)
                    .onEach { data ->
                        when (data) {
                            is ResultData.Loading -> {
                                uiStateFlow.emit(UiState(isLoading = true))
                            }
                            is ResultData.Success -> {
                                uiStateFlow.emit(UiState(loginResponse = data.t))
                            }
                            is ResultData.Message -> {
                                // The same three error fields are mapped in every branch, so the
                                // screen can handle a Message in one place whichever request
                                // caused it.
                                uiStateFlow.emit(
                                    UiState(
                                        message = data.errorMessageType,
                                        messageRes = data.errorId,
                                        errorType = data.errorType
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }
            is Intent.ResendOtpCode -> {
                viewModelScope.launch { uiStateFlow.emit(UiState(isLoading = true)) }
                // Resending reuses the login use case with an empty second argument. Success goes
                // into resendOtpResponse rather than loginResponse, so the screen can tell a
                // resend apart from a confirmation.
                loginUseCase
                    .invoke(intent.phoneNumber, "")
                    .onEach { data ->
                        when (data) {
                            is ResultData.Loading -> {
                                uiStateFlow.emit(UiState(isLoading = true))
                            }
                            is ResultData.Success -> {
                                uiStateFlow.emit(UiState(resendOtpResponse = data.t))
                            }
                            is ResultData.Message -> {
                                uiStateFlow.emit(
                                    UiState(
                                        message = data.errorMessageType,
                                        messageRes = data.errorId,
                                        errorType = data.errorType
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }
            is Intent.GetDriverStatus -> {
                // Unlike the two branches above, nothing is emitted up front; the loading state
                // here comes only from the flow's own Loading value.
                getDriverStatusUseCase
                    .invoke(intent.phoneNumber)
                    .onEach { data ->
                        when (data) {
                            is ResultData.Loading -> {
                                uiStateFlow.emit(UiState(isLoading = true))
                            }
                            is ResultData.Success -> {
                                uiStateFlow.emit(UiState(driverStatusResponse = data.t))
                            }
                            is ResultData.Message -> {
                                uiStateFlow.emit(
                                    UiState(
                                        message = data.errorMessageType,
                                        messageRes = data.errorId,
                                        errorType = data.errorType
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }
            is Intent.NavigateDriverLicenceInfoPopAll -> {
                // Navigation calls run inside viewModelScope, so they are cancelled together with
                // this ViewModel.
                viewModelScope.launch { direction.navigateDriverLicencePopAll() }
            }
            is Intent.NavigateDocsPhotoControl -> {
                viewModelScope.launch {
                    direction.navigateDocsPhotoControl(registeredId = intent.registeredId)
                }
            }
            is Intent.NavigateDriverStatus -> {
                viewModelScope.launch { direction.replaceDriverStatus(status = intent.status) }
            }
            is Intent.SendOtpCodeViaTelegram -> {
                // Sets LOADING and re-reads visibility before the request starts, so the Telegram
                // control reflects the pending request at once.
                telegramOtpUiState.value =
                    telegramOtpUiState.value.copy(
                        telegramOtpState = TelegramOtpState.LOADING,
                        isVisible = isTelegramOTPEnabled()
                    )
                // Same login use case as a resend, but with "telegram" in place of the empty
                // string. Loading is ignored because the state is already LOADING.
                loginUseCase
                    .invoke(intent.phoneNumber, "telegram")
                    .onEach { result ->
                        when (result) {
                            is ResultData.Loading -> {}
                            is ResultData.Success -> {
                                // Emits the response first, then marks CODE_SENT, then opens the
                                // verification codes screen, so the screen sees the response
                                // before the view changes.
                                uiStateFlow.emit(value = UiState(resendOtpResponse = result.t))
                                telegramOtpUiState.value =
                                    telegramOtpUiState.value.copy(
                                        telegramOtpState = TelegramOtpState.CODE_SENT
                                    )
                                direction.openTelegramVerificationCodes()
                            }
                            is ResultData.Message -> {
                                uiStateFlow.emit(
                                    value =
                                        UiState(
                                            message = result.errorMessageType,
                                            messageRes = result.errorId,
                                            errorType = result.errorType
                                        )
                                )
                                // On failure the error goes to uiStateFlow, while the Telegram
                                // state moves to ERROR, so the control leaves its loading state.
                                telegramOtpUiState.value =
                                    telegramOtpUiState.value.copy(
                                        telegramOtpState = TelegramOtpState.ERROR
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }
            is Intent.OtpTimeOut -> {
                // Resets the Telegram control to IDLE and checks visibility again, so a change to
                // the preference flags takes effect after a timeout.
                telegramOtpUiState.value =
                    telegramOtpUiState.value.copy(
                        telegramOtpState = TelegramOtpState.IDLE,
                        isVisible = isTelegramOTPEnabled()
                    )
            }
        }
    }

    // Picks the flag by HOST_MODE: "test" reads TELEGRAM_OTP_ENABLED_TEST, and every other value
    // reads TELEGRAM_OTP_ENABLED_PROD. For example, "prod" or an empty mode both use the PROD
    // flag.
    private fun isTelegramOTPEnabled(): Boolean {
        return when (CommonPrefModel.HOST_MODE) {
            "test" -> CommonPrefModel.TELEGRAM_OTP_ENABLED_TEST
            else -> CommonPrefModel.TELEGRAM_OTP_ENABLED_PROD
        }
    }
}
