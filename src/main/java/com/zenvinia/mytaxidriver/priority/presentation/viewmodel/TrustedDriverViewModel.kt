/*
 * Fetches trusted-driver priority data when created and offers Back as its only navigation,
 * through PriorityDirection, with the data held in the shared BaseViewModelImpl state. Intents
 * reach onEventDispatch, which starts one viewModelScope coroutine per intent. The fetch writes
 * its outcome into UiState with updateState, turning loading off for errors and messages and
 * storing the payload on Success.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.priority.domain.usecase.TrustedDriverPriorityUseCase
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection
import com.zenvinia.mytaxidriver.priority.presentation.contract.TrustedDriverPriorityContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * isLoading starts true, so the fetch started from init runs with the flag on until a result
 * arrives.
 */
@HiltViewModel
class TrustedDriverViewModel @Inject constructor(
    private val trustedDriverUseCase: TrustedDriverPriorityUseCase,
    private val priorityDirection: PriorityDirection
) : BaseViewModelImpl<
    TrustedDriverPriorityContract.UiState,
    TrustedDriverPriorityContract.SideEffect,
    TrustedDriverPriorityContract.Intent>(
    initialState = TrustedDriverPriorityContract.UiState(
        isLoading = true
    )
) {

    init {
        onEventDispatch(TrustedDriverPriorityContract.Intent.GetTrustedDriverPriority)
    }

    override fun onEventDispatch(event: TrustedDriverPriorityContract.Intent) {
        when (event) {
            is TrustedDriverPriorityContract.Intent.Back -> back()
            is TrustedDriverPriorityContract.Intent.GetTrustedDriverPriority -> getTrustedDriverPriority()
        }
    }

    private fun back() {
        // Navigation runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it starts.
        viewModelScope.launch {
            priorityDirection.back()
        }
    }

    private fun getTrustedDriverPriority() {
        viewModelScope.launch {
            when (val response = trustedDriverUseCase.invoke()) {
                is ResultData.Error -> {
                    // Error and Message only clear the flag; their contents are not put into
                    // state, and any earlier trustedDriverPriorityResponse stays.
                    updateState { it.copy(isLoading = false) }
                }

                is ResultData.Loading -> {
                    updateState { it.copy(isLoading = true) }
                }

                is ResultData.Message -> {
                    updateState { it.copy(isLoading = false) }
                }

                is ResultData.Success -> {
                    // Clearing the flag and setting the response in one copy keeps observers from
                    // seeing data while loading is still on.
                    updateState { it.copy(isLoading = false, trustedDriverPriorityResponse = response.t) }
                }
            }
        }
    }
}
