/*
 * Backs the car model search screen. State starts from a UiState built with false, and each
 * SearchCarModels intent passes its query and manufacturer to GetCarModelsUseCase, stores the
 * returned flow in a fresh UiState and collects that flow in viewModelScope.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetCarModelsUseCase
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarModelsContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CarModelsViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

@HiltViewModel
class CarModelsViewModelImpl @Inject constructor(
    private val carModelsUseCase: GetCarModelsUseCase
) : ViewModel(), CarModelsViewModel {
    override val uiStateFlow: MutableStateFlow<CarModelsContract.UiState> = MutableStateFlow(CarModelsContract.UiState(false))
    override fun onEventDispatch(intent: CarModelsContract.Intent) {
        when (intent) {
            is CarModelsContract.Intent.SearchCarModels -> {
                // The Job from launchIn is not kept, so an earlier search's collection is not
                // cancelled here and runs until viewModelScope ends.
                carModelsUseCase(
                    intent.searchQuery,
                    intent.manufacturer
                ).also {
                    uiStateFlow.value = CarModelsContract.UiState(carModels = it)
                }.launchIn(viewModelScope)
            }
        }
    }
}
