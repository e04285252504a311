/*
 * Supplies fuel types to the fuel type screen through a StateFlow that starts from a UiState built
 * with true. Its one intent, FetchFuelType, replaces the whole state with one holding the flow
 * returned by GetCarFuelTypesUseCase and then starts collecting that flow in viewModelScope.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetCarFuelTypesUseCase
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.FuelTypeContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CarFuelTypeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

@HiltViewModel
class CarFuelTypeViewModelImpl @Inject constructor(
    private val getCarFuelTypesUseCase: GetCarFuelTypesUseCase
) : ViewModel(), CarFuelTypeViewModel {
    override val uiStateFlow: MutableStateFlow<FuelTypeContract.UiState> =
        MutableStateFlow(FuelTypeContract.UiState(true))

    override fun onEventDispatch(intent: FuelTypeContract.Intent) {
        when (intent) {
            FuelTypeContract.Intent.FetchFuelType -> {
                // The new UiState takes its defaults except carFuelTypes, so no field of the
                // earlier state is carried over.
                getCarFuelTypesUseCase()
                    .also { uiStateFlow.value = FuelTypeContract.UiState(carFuelTypes = it) }
                    .launchIn(viewModelScope)
            }
        }
    }
}
