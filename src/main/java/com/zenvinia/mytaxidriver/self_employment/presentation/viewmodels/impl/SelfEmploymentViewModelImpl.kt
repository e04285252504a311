/*
 * Turns a self-employment request into a stream of screen states. onEventDispatch routes the
 * single intent to setSelfEmployment, which calls the use case and collects its ResultData flow in
 * viewModelScope. Each emitted result replaces uiStateFlow with a freshly built UiState, so the
 * screen only ever sees the latest phase (loading, success, message or error) and never fields
 * left over from an earlier one.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.SetSelfEmploymentUseCase
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.SelfEmploymentContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.SelfEmploymentViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SelfEmploymentViewModelImpl @Inject constructor(private val setSelfEmploymentUseCase: SetSelfEmploymentUseCase) :
    ViewModel(), SelfEmploymentViewModel {

    /**
     * Starts not loading. Every later write replaces the whole value rather than copying it, so a
     * Loading result drops an earlier response and a Success drops the loading flag.
     */
    override val uiStateFlow: MutableStateFlow<SelfEmploymentContract.UiState> =
        MutableStateFlow(SelfEmploymentContract.UiState(isLoading = false))

    override fun onEventDispatch(intent: SelfEmploymentContract.Intent) {
        when (intent) {
            is SelfEmploymentContract.Intent.SetSelfEmployment -> setSelfEmployment(intent)
        }
    }

    private fun setSelfEmployment(intent: SelfEmploymentContract.Intent.SetSelfEmployment) {
        // Each call starts its own collection that runs until the view model is cleared. An
        // earlier one is not cancelled, so two quick dispatches can interleave their writes to the
        // state.
        setSelfEmploymentUseCase(intent.setSelfEmploymentRequest).onEach { result ->
            when (result) {
                is ResultData.Success -> {
                    uiStateFlow.value = SelfEmploymentContract.UiState(response = result.t)
                }

                is ResultData.Message -> {
                    uiStateFlow.value =
                        SelfEmploymentContract.UiState(
                            message = result.errorMessageType,
                            messageRes = result.errorId,
                            errorType = result.errorType
                        )
                }

                is ResultData.Error -> {
                    uiStateFlow.value = SelfEmploymentContract.UiState(message = result.throwable.message)
                }

                is ResultData.Loading -> {
                    uiStateFlow.value = SelfEmploymentContract.UiState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }
}
