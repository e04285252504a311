/*
 * Turns car-screen intents into navigation or data loading, and publishes each result as a fresh
 * UiState in uiStateFlow for the UI to collect. BackToProfile calls popToProfile inside a
 * coroutine in viewModelScope. AboutCar subscribes to the use case's car-info flow, and every
 * emission replaces the whole state.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.profile.domain.usecase.GetDriverInfoUseCase
import com.zenvinia.mytaxidriver.profile.presentation.contract.AboutCarContract
import com.zenvinia.mytaxidriver.profile.presentation.navigation.DriverInfoDirection
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.AboutCarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AboutCarViewModelImpl @Inject constructor(
    private val driverInfoDirection: DriverInfoDirection,
    private val driverInfoUseCase: GetDriverInfoUseCase
) : ViewModel(), AboutCarViewModel {

    /**
     * The state starts as loading, so progress shows before the first AboutCar result arrives.
     * Each later state is built from scratch, so a previous carInfoResponse is dropped once an
     * Error or Loading state follows.
     */
    override val uiStateFlow = MutableStateFlow(
        AboutCarContract.UiState(isLoading = true)
    )

    override fun onEventDispatch(intent: AboutCarContract.Intent) {
        when (intent) {
            AboutCarContract.Intent.BackToProfile -> viewModelScope.launch {
                driverInfoDirection.popToProfile()
            }

            // Each AboutCar intent launches its own collection in viewModelScope, and that
            // collection runs until the view model is cleared.
            AboutCarContract.Intent.AboutCar -> driverInfoUseCase.getCarInfoUseCase().onEach {
                // Error keeps only the throwable's message, Message copies errorMessageType into
                // error and errorId into messageRes, and Success stores the payload from it.t.
                uiStateFlow.value = when (it) {
                    is ResultData.Error -> AboutCarContract.UiState(
                        error = it.throwable.message
                    )

                    is ResultData.Loading -> AboutCarContract.UiState(
                        isLoading = true
                    )

                    is ResultData.Message -> AboutCarContract.UiState(
                        error = it.errorMessageType,
                        messageRes = it.errorId
                    )

                    is ResultData.Success -> AboutCarContract.UiState(
                        carInfoResponse = it.t
                    )
                }
            }.launchIn(viewModelScope)
        }
    }
}
