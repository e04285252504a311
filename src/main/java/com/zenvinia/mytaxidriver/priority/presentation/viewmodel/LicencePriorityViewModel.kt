/*
 * Loads licence priority data for its screen and sends Back and licence navigation through
 * PriorityDirection. Construction dispatches GetLicencePriority, so the fetch starts as soon as
 * Hilt creates the ViewModel. Every intent goes through onEventDispatch, which hands it to a
 * private method that launches in viewModelScope. Fetch results are folded into UiState through
 * updateState, and only a Success carries data into licencePriorityResponse.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.priority.domain.usecase.LicencePriorityUseCase
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection
import com.zenvinia.mytaxidriver.priority.presentation.contract.LicencePriorityContract.Intent
import com.zenvinia.mytaxidriver.priority.presentation.contract.LicencePriorityContract.SideEffect
import com.zenvinia.mytaxidriver.priority.presentation.contract.LicencePriorityContract.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LicencePriorityViewModel @Inject constructor(
    private val licencePriorityUseCase: LicencePriorityUseCase,
    private val priorityDirection: PriorityDirection
) : BaseViewModelImpl<UiState, SideEffect, Intent>(initialState = UiState(isLoading = true)) {

    /**
     * Runs after the constructor properties are set, so the use case is ready when the first fetch
     * launches.
     */
    init {
        onEventDispatch(Intent.GetLicencePriority)
    }

    override fun onEventDispatch(event: Intent) {
        when (event) {
            Intent.NavigateLicenceScreen -> navigateToLicenceScreen()
            Intent.Back -> back()
            Intent.GetLicencePriority -> getLicencePriority()
        }
    }

    private fun navigateToLicenceScreen() {
        viewModelScope.launch {
            priorityDirection.navigateToLicenceScreen()
        }
    }

    private fun back() {
        viewModelScope.launch {
            priorityDirection.back()
        }
    }

    private fun getLicencePriority() {
        viewModelScope.launch {
            // Raises the flag again so a repeated GetLicencePriority shows loading even after an
            // earlier result cleared it.
            updateState { it.copy(isLoading = true) }
            when (val response = licencePriorityUseCase.invoke()) {
                is ResultData.Error -> {
                    updateState { it.copy(isLoading = false) }
                }

                is ResultData.Loading -> {
                    updateState { it.copy(isLoading = true) }
                }

                is ResultData.Message -> {
                    updateState { it.copy(isLoading = false) }
                }

                is ResultData.Success -> {
                    // Only this branch replaces the stored response; the other branches keep
                    // whatever an earlier success left in state.
                    updateState { it.copy(isLoading = false, licencePriorityResponse = response.t) }
                }
            }
        }
    }
}
