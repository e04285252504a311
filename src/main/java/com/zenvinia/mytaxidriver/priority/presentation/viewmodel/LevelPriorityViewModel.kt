/*
 * Backs the level priority screen with two independent loads: the level priority data and the
 * level details. Each load has its own flag, isLoading and levelInfoLoading, so one can finish
 * without affecting the other's progress indicator. No fetch starts on creation, so the screen
 * must dispatch GetLevelPriority, and until it does, isLoading stays true from the initial state.
 * SetLevelEntryPoint only records a value in the state, and Back hands navigation to
 * PriorityDirection in a viewModelScope coroutine.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.priority.domain.usecase.LevelInfoPriorityUseCase
import com.zenvinia.mytaxidriver.priority.domain.usecase.LevelPriorityUseCase
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection
import com.zenvinia.mytaxidriver.priority.presentation.contract.LevelPriorityContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LevelPriorityViewModel @Inject constructor(
    private val levelPriorityUseCase: LevelPriorityUseCase,
    private val levelInfoPriorityUseCase: LevelInfoPriorityUseCase,
    private val priorityDirection: PriorityDirection
) : BaseViewModelImpl<LevelPriorityContract.UiState, LevelPriorityContract.SideEffect, LevelPriorityContract.Intent>(
    LevelPriorityContract.UiState(isLoading = true)
) {

    override fun onEventDispatch(event: LevelPriorityContract.Intent) {
        when (event) {
            is LevelPriorityContract.Intent.Back -> {
                viewModelScope.launch {
                    priorityDirection.back()
                }
            }

            is LevelPriorityContract.Intent.SetLevelEntryPoint -> {
                updateState {
                    it.copy(levelEntryPoint = event.levelEntryPoint)
                }
            }

            is LevelPriorityContract.Intent.GetLevelPriority -> {
                // This branch does not raise isLoading before calling the use case. Progress shows
                // only through the initial state or a Loading result.
                viewModelScope.launch {
                    val data = levelPriorityUseCase.invoke()
                    when (data) {
                        is ResultData.Loading -> {
                            updateState {
                                it.copy(isLoading = true)
                            }
                        }
                        is ResultData.Error -> {
                            // Error and Message results clear the flag but keep any previously
                            // stored levelPriorityResponse.
                            updateState {
                                it.copy(isLoading = false)
                            }
                        }
                        is ResultData.Success -> {
                            updateState {
                                it.copy(isLoading = false, levelPriorityResponse = data.t)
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
            LevelPriorityContract.Intent.GetLevelDetails -> {
                viewModelScope.launch {
                    // levelInfoLoading is raised before the call so the details progress indicator
                    // shows even when the use case returns a final result straight away. Every
                    // outcome below except Loading sets it back to false.
                    updateState {
                        it.copy(levelInfoLoading = true)
                    }
                    val data = levelInfoPriorityUseCase.invoke()
                    when (data) {
                        is ResultData.Loading -> {
                            updateState {
                                it.copy(levelInfoLoading = true)
                            }
                        }
                        is ResultData.Error -> {
                            updateState {
                                it.copy(levelInfoLoading = false)
                            }
                        }
                        is ResultData.Success -> {
                            updateState {
                                // Only a Success result replaces levelInfoResponse. An Error or
                                // Message leaves the previously loaded details in the state.
                                it.copy(levelInfoLoading = false, levelInfoResponse = data.t)
                            }
                        }
                        is ResultData.Message -> {
                            updateState {
                                it.copy(levelInfoLoading = false)
                            }
                        }
                    }
                }
            }
        }
    }
}
