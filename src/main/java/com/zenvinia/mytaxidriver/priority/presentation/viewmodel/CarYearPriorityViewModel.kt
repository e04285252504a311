/*
 * Fetches the car year priority data for its screen and handles back navigation. Starting from
 * isLoading = true, init dispatches GetCarYearPriority. Its coroutine calls the use case once and
 * maps the returned ResultData into UiState through updateState, and Back forwards to
 * PriorityDirection.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.priority.domain.usecase.CarYearPriorityUseCase
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection
import com.zenvinia.mytaxidriver.priority.presentation.contract.CarYearPriorityContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CarYearPriorityViewModel @Inject constructor(
    private val carYearPriorityUseCase: CarYearPriorityUseCase,
    private val priorityDirection: PriorityDirection
): BaseViewModelImpl<CarYearPriorityContract.UiState, CarYearPriorityContract.SideEffect, CarYearPriorityContract.Intent>(
    CarYearPriorityContract.UiState(isLoading = true)
) {
    init {
        // The load starts at construction, so the screen never needs to dispatch it first.
        onEventDispatch(CarYearPriorityContract.Intent.GetCarYearPriority)
    }

    override fun onEventDispatch(event: CarYearPriorityContract.Intent) {
        when(event) {
            // The when is exhaustive over ResultData. A returned Loading sets isLoading again,
            // while Error and Message clear it without touching the response.
            CarYearPriorityContract.Intent.GetCarYearPriority -> viewModelScope.launch {
                when(val data = carYearPriorityUseCase.invoke()) {
                    is ResultData.Error -> updateState { it.copy(
                        isLoading = false
                    ) }
                    is ResultData.Loading -> updateState { it.copy(
                        isLoading = true
                    ) }
                    is ResultData.Message -> updateState { it.copy(
                        isLoading = false
                    ) }
                    is ResultData.Success -> updateState {
                        // carYearPriorityResponse is replaced only here; after an Error or Message
                        // it keeps its earlier value, which is null if no load has succeeded.
                        it.copy(
                            isLoading = false,
                            carYearPriorityResponse = data.t
                        ) }
                }
            }
            // Navigation runs inside viewModelScope, so it is cancelled along with the ViewModel
            // if that is cleared first.
            CarYearPriorityContract.Intent.Back -> viewModelScope.launch {
                priorityDirection.back()
            }
        }
    }
}
