/*
 * Loads the branding priority data for its screen and handles back navigation. The ViewModel
 * starts with isLoading = true and dispatches GetBrandingPriority from init, so the request begins
 * as soon as it is created. The use case result is folded into UiState through updateState, and
 * Back is forwarded to PriorityDirection.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.priority.domain.usecase.BrandingPriorityUseCase
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection
import com.zenvinia.mytaxidriver.priority.presentation.contract.BrandingPriorityContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BrandingPriorityViewModel @Inject constructor(
    private val brandingPriorityUseCase: BrandingPriorityUseCase,
    private val priorityDirection: PriorityDirection
): BaseViewModelImpl<BrandingPriorityContract.UiState, BrandingPriorityContract.SideEffect, BrandingPriorityContract.Intent>(
    BrandingPriorityContract.UiState(isLoading = true)
) {

    init {
        // Dispatched from init to match the loading initial state, so the screen shows loading
        // until the first result arrives.
        onEventDispatch(BrandingPriorityContract.Intent.GetBrandingPriority)
    }

    override fun onEventDispatch(event: BrandingPriorityContract.Intent) {
        when(event) {
            is BrandingPriorityContract.Intent.GetBrandingPriority -> {
                // Each dispatch launches a new coroutine in viewModelScope, which is cancelled
                // when the ViewModel is cleared. Overlapping dispatches each call the use case,
                // and whichever finishes last sets the state.
                viewModelScope.launch {
                    // Only Success stores the response. Error and Message just clear the loading
                    // flag and keep the previous response, which is null on the first load.
                    when(val data = brandingPriorityUseCase.invoke()) {
                        is ResultData.Error -> updateState { it.copy(
                            isLoading = false
                        ) }
                        is ResultData.Loading -> updateState { it.copy(
                            isLoading = true
                        ) }
                        is ResultData.Message -> updateState { it.copy(
                            isLoading = false
                        ) }
                        is ResultData.Success -> updateState { it.copy(
                            isLoading = false,
                            brandingPriorityResponse = data.t
                        ) }
                    }
                }
            }
            // Back changes no state; it only calls priorityDirection.back() inside viewModelScope.
            BrandingPriorityContract.Intent.Back -> viewModelScope.launch {
                priorityDirection.back()
            }
        }

    }
}
