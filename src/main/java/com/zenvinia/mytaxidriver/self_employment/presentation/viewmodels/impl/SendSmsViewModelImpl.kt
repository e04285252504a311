/*
 * Drives the SMS-sending screen: onEventDispatch either resets uiStateFlow or sends the request
 * through the use case and mirrors each ResultData it emits as a new UiState. Because every
 * emission builds a UiState from scratch, a loading state clears an earlier response or message,
 * and a success clears the loading flag.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.SendSmsUseCase
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.SendSmsContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.SendSmsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SendSmsViewModelImpl @Inject constructor(private val sendSmsUseCase: SendSmsUseCase) :
    ViewModel(), SendSmsViewModel {

    override val uiStateFlow: MutableStateFlow<SendSmsContract.UiState> =
        MutableStateFlow(SendSmsContract.UiState(isLoading = false))

    override fun onEventDispatch(intent: SendSmsContract.Intent) {
        when (intent) {
            // Resets to the UiState defaults, dropping any response or message still held in the
            // StateFlow, which otherwise replays its current value to every new collector.
            SendSmsContract.Intent.ClearState -> clearUiState()
            is SendSmsContract.Intent.SendSms -> sendSms(intent)
        }
    }

    private fun clearUiState() {
        uiStateFlow.value = SendSmsContract.UiState()
    }

    private fun sendSms(intent: SendSmsContract.Intent.SendSms) {
        // Collected in viewModelScope, so it stops when the view model is cleared; repeated
        // SendSms intents each start a separate collection.
        sendSmsUseCase(intent.sendSmsRequest).onEach { result ->
            when (result) {
                is ResultData.Success -> {
                    uiStateFlow.value = SendSmsContract.UiState(response = result.t)
                }

                is ResultData.Message -> {
                    uiStateFlow.value = SendSmsContract.UiState(
                        message = result.errorMessageType,
                        messageRes = result.errorId,
                        errorType = result.errorType
                    )
                }

                is ResultData.Error -> {
                    // A throwable with no message yields a null message, so the state then carries
                    // no message text.
                    uiStateFlow.value = SendSmsContract.UiState(message = result.throwable.message)
                }

                is ResultData.Loading -> {
                    uiStateFlow.value = SendSmsContract.UiState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }
}
