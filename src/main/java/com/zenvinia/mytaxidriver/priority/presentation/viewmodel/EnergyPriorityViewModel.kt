/*
 * Drives the energy priority screen by turning UI intents into state updates or navigation calls.
 * It starts with isLoading set and fetches the energy priority data as soon as it is created, then
 * copies the use case result into the state. The two navigation intents hand off to
 * PriorityDirection inside viewModelScope coroutines, so that work is tied to the view model's
 * lifetime.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.priority.domain.usecase.EnergyPriorityUseCase
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection
import com.zenvinia.mytaxidriver.priority.presentation.contract.EnergyPriorityContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EnergyPriorityViewModel @Inject constructor(
    private val energyPriorityUseCase: EnergyPriorityUseCase,
    private val priorityDirection: PriorityDirection,
) : BaseViewModelImpl<EnergyPriorityContract.UiState, EnergyPriorityContract.SideEffect, EnergyPriorityContract.Intent>(EnergyPriorityContract.UiState(isLoading = true)) {

    /**
     * Dispatching the fetch here means the screen never has to request the data itself. The
     * initial isLoading = true covers the time until the result arrives.
     */
    init {
        onEventDispatch(EnergyPriorityContract.Intent.GetEnergyPriority)
    }


    override fun onEventDispatch(event: EnergyPriorityContract.Intent) {
        when (event) {
            EnergyPriorityContract.Intent.EnergyHistory -> {
                viewModelScope.launch {
                    priorityDirection.navigateToEnergyHistory()
                }
            }

            // The use case result is read once per dispatch. A Loading result keeps the flag on,
            // while Error and Message only clear it and leave any earlier energyPriorityResponse
            // in place.
            EnergyPriorityContract.Intent.GetEnergyPriority -> {
                viewModelScope.launch {
                    val data = energyPriorityUseCase.invoke()
                    when (data) {
                        is ResultData.Loading -> {
                            updateState {
                                it.copy(isLoading = true)
                            }
                        }
                        is ResultData.Error -> {
                            updateState {
                                it.copy(isLoading = false)
                            }
                        }
                        is ResultData.Success -> {
                            updateState {
                                it.copy(isLoading = false, energyPriorityResponse = data.t)
                            }
                        }
                        is ResultData.Message -> {
                            updateState {
                                it.copy(isLoading = false)
                            }
                        }
                    }
                }
            }

            EnergyPriorityContract.Intent.Back -> {
                viewModelScope.launch {
                    priorityDirection.back()
                }
            }
        }
    }
}
