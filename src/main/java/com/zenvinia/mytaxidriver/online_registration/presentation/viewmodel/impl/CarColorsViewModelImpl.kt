/*
 * Supplies car colour data to the colour screen through a StateFlow that starts from a UiState
 * built with true. Its one intent, FetchColors, replaces the whole state with one holding the flow
 * returned by GetCarColorsUseCase and then starts collecting that flow in viewModelScope.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetCarColorsUseCase
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarColorsContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CarColorsViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

@HiltViewModel
class CarColorsViewModelImpl @Inject constructor(
    private val getCarColorsUseCase: GetCarColorsUseCase
) : ViewModel(), CarColorsViewModel {
    override val uiStateFlow: MutableStateFlow<CarColorsContract.UiState> =
        MutableStateFlow(CarColorsContract.UiState(true))

    override fun onEventDispatch(intent: CarColorsContract.Intent) {
        when (intent) {
            CarColorsContract.Intent.FetchColors -> {
                // The new UiState takes its defaults except carColors, so no field of the earlier
                // state is carried over.
                getCarColorsUseCase()
                    .also { uiStateFlow.value = CarColorsContract.UiState(carColors = it) }
                    .launchIn(viewModelScope)
            }
        }
    }
}
