/*
 * Drives the about-taxi-park screen by turning intents into a single UiState flow and navigation
 * calls. The AboutTaxiPark intent collects the taxi-park use case's result flow and maps each
 * ResultData emission to a brand-new UiState. BackToProfile asks the navigation direction to pop
 * back to the profile screen. Both kinds of work run in viewModelScope, so they stop when the
 * ViewModel is cleared.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.profile.domain.usecase.GetDriverInfoUseCase
import com.zenvinia.mytaxidriver.profile.presentation.contract.AboutTaxiParkContract
import com.zenvinia.mytaxidriver.profile.presentation.navigation.DriverInfoDirection
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.AboutTaxiParkViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AboutTaxiParkViewModelImpl @Inject constructor(
    private val driverInfoDirection: DriverInfoDirection,
    private val driverInfoUseCase: GetDriverInfoUseCase
) : ViewModel(), AboutTaxiParkViewModel {

    /**
     * Starts with isLoading = true, so the screen shows loading until the first result arrives.
     */
    override val uiStateFlow: MutableStateFlow<AboutTaxiParkContract.UiState> =
        MutableStateFlow(AboutTaxiParkContract.UiState(isLoading = true))

    override fun onEventDispatch(intent: AboutTaxiParkContract.Intent) {
        when (intent) {
            AboutTaxiParkContract.Intent.AboutTaxiPark -> {
                // launchIn returns at once, and collection continues in viewModelScope with one
                // state update per emission.
                driverInfoUseCase.getTaxiParkUseCase.invoke().onEach {
                    when (it) {
                        is ResultData.Loading -> {
                            // Each branch builds a fresh UiState instead of copying the old one. A
                            // Success therefore clears isLoading and any earlier error or message.
                            uiStateFlow.value = AboutTaxiParkContract.UiState(isLoading = true)
                        }

                        is ResultData.Error -> {
                            // The throwable's message can be null, which leaves error null in the
                            // new state.
                            uiStateFlow.value =
                                AboutTaxiParkContract.UiState(error = it.throwable.message)
                        }

                        is ResultData.Message -> {
                            // Both the message type and its resource id are passed on for the
                            // screen to resolve.
                            uiStateFlow.value = AboutTaxiParkContract.UiState(
                                message = it.errorMessageType,
                                messageRes = it.errorId
                            )
                        }

                        is ResultData.Success -> {
                            // The payload t becomes the only set field, so isLoading falls back to
                            // its default.
                            uiStateFlow.value = AboutTaxiParkContract.UiState(
                                taxiParkInfoResponse = it.t
                            )
                        }

                    }
                }.launchIn(viewModelScope)
            }

            AboutTaxiParkContract.Intent.BackToProfile -> {
                // The pop runs inside a coroutine so it is not tied to the caller's thread. It is
                // dropped if the scope is cancelled first.
                viewModelScope.launch {
                    driverInfoDirection.popToProfile()
                }
            }
        }
    }
}
