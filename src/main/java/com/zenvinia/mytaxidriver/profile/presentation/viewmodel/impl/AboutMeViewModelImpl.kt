/*
 * Handles personal-info intents the same way the car view model handles car intents. BackToProfile
 * navigates through popToProfile in viewModelScope. AboutMe collects the use case's personal-info
 * flow, and each emission becomes a new UiState in uiStateFlow, which the UI observes.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.profile.domain.usecase.GetDriverInfoUseCase
import com.zenvinia.mytaxidriver.profile.presentation.contract.AboutMeContract
import com.zenvinia.mytaxidriver.profile.presentation.navigation.DriverInfoDirection
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.AboutMeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AboutMeViewModelImpl @Inject constructor(
    private val driverInfoDirection: DriverInfoDirection,
    private val driverInfoUseCase: GetDriverInfoUseCase
) : ViewModel(), AboutMeViewModel {

    /**
     * The state starts as loading, so the screen shows progress until the first AboutMe emission.
     * Because every update builds a new UiState, no field from an earlier state survives.
     */
    override val uiStateFlow = MutableStateFlow(
        AboutMeContract.UiState(isLoading = true)
    )

    override fun onEventDispatch(intent: AboutMeContract.Intent) {
        when (intent) {
            AboutMeContract.Intent.BackToProfile -> viewModelScope.launch {
                driverInfoDirection.popToProfile()
            }

            // Every AboutMe intent starts a separate collection that is tied to viewModelScope and
            // is cancelled only when the view model is cleared.
            AboutMeContract.Intent.AboutMe -> driverInfoUseCase.getPersonalInfoUseCase().onEach {
                // Error carries the throwable's message, and Message maps errorMessageType and
                // errorId into error and messageRes. Success sets isLoading to false explicitly,
                // next to personalInfoResponse.
                uiStateFlow.value = when (it) {
                    is ResultData.Error -> AboutMeContract.UiState(
                        error = it.throwable.message
                    )

                    is ResultData.Loading -> AboutMeContract.UiState(
                        isLoading = true
                    )

                    is ResultData.Message -> AboutMeContract.UiState(
                        error = it.errorMessageType,
                        messageRes = it.errorId
                    )

                    is ResultData.Success -> AboutMeContract.UiState(
                        isLoading = false,
                        personalInfoResponse = it.t
                    )
                }
            }.launchIn(viewModelScope)
        }
    }
}
