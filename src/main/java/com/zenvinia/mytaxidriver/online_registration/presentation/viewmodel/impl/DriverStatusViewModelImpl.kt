/*
 * Fetches a driver's status by phone number and publishes each step as a new
 * DriverStatusContract.UiState on a shared flow. Only the GetDriverStatus intent is handled: it
 * emits a loading state, then maps each ResultData from the use case to a fresh state and drops
 * unmatched results. The flow has no replay or buffer, so emit waits for the current collectors
 * and states sent while nobody collects are lost.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetDriverStatusUseCase
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.DriverStatusContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.DriverStatusViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class DriverStatusViewModelImpl @Inject constructor(
    private val getDriverStatusUseCase: GetDriverStatusUseCase
) : ViewModel(), DriverStatusViewModel {
    override val uiStateFlow: MutableSharedFlow<DriverStatusContract.UiState> =
        MutableSharedFlow()

    override fun onEventDispatch(intent: DriverStatusContract.Intent) {
        when (intent) {
            is DriverStatusContract.Intent.GetDriverStatus -> {
                // Emitted in its own coroutine because emit suspends and onEventDispatch is not a
                // suspend function.
                viewModelScope.launch { uiStateFlow.emit(DriverStatusContract.UiState(isLoading = true)) }
                getDriverStatusUseCase.invoke(intent.phoneNumber)
                    .onEach { result ->
                        with(result) {
                            // Each case builds a new UiState, so no field carries over from the
                            // last one; onEach takes a suspending lambda, which lets emit run
                            // here.
                            when (this) {
                                is ResultData.Loading -> uiStateFlow.emit(DriverStatusContract.UiState(isLoading = true))

                                is ResultData.Message -> uiStateFlow.emit(
                                    DriverStatusContract.UiState(
                                        errorType = errorType,
                                        message = errorMessageType,
                                        errorId = errorId
                                    )
                                )

                                is ResultData.Success -> uiStateFlow.emit(DriverStatusContract.UiState(succesResponse = t))
                                else -> {}
                            }
                        }
                    }.launchIn(viewModelScope)
            }
        }
    }
}
