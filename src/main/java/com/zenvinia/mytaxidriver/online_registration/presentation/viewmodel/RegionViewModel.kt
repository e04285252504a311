/*
 * Loads the region list from AuthRepository and mirrors the result into RegionContract state.
 * Construction starts in a loading state and at once dispatches FetchRegions, which makes one
 * repository call in viewModelScope and maps its ResultData to a state update. A failure also
 * emits a ShowError side effect.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.RegionContract

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class RegionViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : BaseViewModelImpl<RegionContract.UiState, RegionContract.SideEffect, RegionContract.Intent>(
    RegionContract.UiState(true)
) {

    /**
     * Fetching starts on creation, so the screen need not send FetchRegions itself; each later
     * dispatch starts another independent request.
     */
    init {
        onEventDispatch(RegionContract.Intent.FetchRegions)
    }

    override fun onEventDispatch(event: RegionContract.Intent) {
        when (event) {
            is RegionContract.Intent.FetchRegions -> {
                // Each dispatch launches its own coroutine, cancelled with the ViewModel, so
                // overlapping requests may finish in any order.
                viewModelScope.launch {
                    when (val response = authRepository.getRegions()) {
                        is ResultData.Loading -> updateState { it.copy(isLoading = true) }
                        is ResultData.Success -> updateState {
                            it.copy(
                                isLoading = false,
                                regionResponse = response.t,
                            )
                        }

                        is ResultData.Message -> {
                            updateState {
                                it.copy(
                                    false,
                                    response.errorMessageType,
                                    response.errorId,
                                    response.errorType,
                                    response.errorId
                                )
                            }
                            // Emitted after the state update, so a collector that reacts to
                            // ShowError already finds the error fields in state.
                            emitSideEffect(RegionContract.SideEffect.ShowError)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
