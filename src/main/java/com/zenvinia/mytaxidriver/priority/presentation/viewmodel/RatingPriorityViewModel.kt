/*
 * Fetches rating priority data once on creation and exposes it through UiState, with Back as its
 * only navigation intent. onEventDispatch maps each intent to a private method that launches a
 * coroutine in viewModelScope, so the work stops when the ViewModel is cleared. The fetch relies
 * on the initial isLoading = true. The result branch then sets the flag and, on Success, stores
 * the payload in ratingPriorityResponse.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.priority.domain.usecase.RatingPriorityUseCase
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection
import com.zenvinia.mytaxidriver.priority.presentation.contract.RatingPriorityContract.Intent
import com.zenvinia.mytaxidriver.priority.presentation.contract.RatingPriorityContract.SideEffect
import com.zenvinia.mytaxidriver.priority.presentation.contract.RatingPriorityContract.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RatingPriorityViewModel @Inject constructor(
    private val ratingPriorityUseCase: RatingPriorityUseCase,
    private val priorityDirection: PriorityDirection
) : BaseViewModelImpl<UiState, SideEffect, Intent>(
    initialState = UiState(isLoading = true)
) {

    init {
        onEventDispatch(Intent.GetRatingPriority)
    }

    override fun onEventDispatch(event: Intent) {
        when (event) {
            Intent.Back -> back()
            Intent.GetRatingPriority -> getRatingPriority()
        }
    }

    private fun back() {
        viewModelScope.launch {
            priorityDirection.back()
        }
    }

    private fun getRatingPriority() {
        viewModelScope.launch {
            // No flag is set before this call, so a later GetRatingPriority runs without turning
            // loading back on.
            when (val response = ratingPriorityUseCase.invoke()) {
                is ResultData.Error -> {
                    updateState { it.copy(isLoading = false) }
                }

                is ResultData.Loading -> {
                    // Since invoke returns one value, a Loading result leaves the flag on until
                    // another fetch finishes.
                    updateState { it.copy(isLoading = true) }
                }

                is ResultData.Message -> {
                    updateState { it.copy(isLoading = false) }
                }

                is ResultData.Success -> {
                    updateState { it.copy(isLoading = false, ratingPriorityResponse = response.t) }
                }
            }
        }
    }
}
