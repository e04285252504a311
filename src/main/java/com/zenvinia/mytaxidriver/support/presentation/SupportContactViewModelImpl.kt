/*
 * Runs the support contact screen by starting in a loading state, fetching the contact on creation
 * and folding each ResultData emission into one UiState flow. Navigation intents are forwarded to
 * SupportDirection. Back and Report are launched in viewModelScope, while the dialler, Telegram
 * and call-center intents call it directly.
 */
package com.zenvinia.mytaxidriver.support.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.support.domain.usecase.SupportUseCases
import com.zenvinia.mytaxidriver.support.presentation.util.direction.SupportDirection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SupportContactViewModelImpl @Inject constructor(
    private val supportUseCases: SupportUseCases,
    private val direction: SupportDirection
) : ViewModel(), SupportContactViewModel {

    /**
     * Starts with isLoading = true so progress shows before the first emission.
     */
    override val uiStateFlow: MutableStateFlow<SupportContract.UiState> =
        MutableStateFlow(SupportContract.UiState(isLoading = true))

    /**
     * The fetch begins as soon as the view model is created.
     */
    init {
        onEventDispatch(SupportContract.Intent.Fetch)
    }

    /**
     * Applies the lambda to the current state and publishes the result, so callers only describe
     * which fields change.
     */
    private fun reduce(action: SupportContract.UiState.() -> SupportContract.UiState) {
        val oldState = uiStateFlow.value
        uiStateFlow.value = oldState.action()
    }

    override fun onEventDispatch(intent: SupportContract.Intent) {
        when (intent) {
            is SupportContract.Intent.Fetch -> {
                // Each emission first clears isLoading, and a Loading emission then sets it from
                // its own flag, so Loading(true) leaves the screen loading. Collection stops when
                // viewModelScope is cleared.
                supportUseCases.getContactUseCase().onEach { data ->
                    reduce { copy(isLoading = false) }
                    // Each branch updates only its own fields. reportState and the other fields
                    // keep their current values.
                    when (data) {
                        is ResultData.Success -> {
                            reduce { copy(phone = data.t.phoneNumber) }
                        }
                        is ResultData.Loading -> {
                            reduce { copy(isLoading = data.isLoading) }
                        }
                        is ResultData.Message -> {
                            // The message type and its resource id are set together in one copy.
                            reduce {
                                copy(
                                    message = data.errorMessageType,
                                    messageRes = data.errorId,
                                )
                            }
                        }
                        is ResultData.Error -> {
                            // Only the throwable's message is kept, and Throwable.message may be
                            // null.
                            reduce { copy(error = data.throwable.message) }
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is SupportContract.Intent.Back -> viewModelScope.launch { direction.openMainScreen() }

            is SupportContract.Intent.Dialler -> direction.openDiallerWithSupportPhone(intent.phone)
            is SupportContract.Intent.Report -> viewModelScope.launch { direction.openReportScreen() }
            is SupportContract.Intent.TelegramChannel -> direction.openTelegramChannel()
            is SupportContract.Intent.CallCenter -> direction.openCallCenter()
            is SupportContract.Intent.SetReportState -> {
                // Writes the state directly rather than through reduce, with the same effect: a
                // copy where only reportSentState changes.
                uiStateFlow.value = uiStateFlow.value.copy(reportSentState = intent.state)
            }
        }
    }
}
