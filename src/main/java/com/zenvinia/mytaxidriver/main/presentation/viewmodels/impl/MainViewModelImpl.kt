/*
 * Holds the main screen's UI state and turns intents into use-case calls run in viewModelScope, so
 * every collection is cancelled when the view model is cleared. On creation it copies each value
 * of TrackingService.kazanOrderCount into the state's kazanOrdersCount field. A FetchLegalStatus
 * intent runs the legal-status check and, on success, stores the current epoch milliseconds in
 * CommonPrefModel.LEGALIZATION_LAST_UPDATED_TIME. A ChangeJobStatus intent submits the new job
 * status and, on a successful reply, may trigger MainUtils side effects. No other state field is
 * changed here.
 */
package com.zenvinia.mytaxidriver.main.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.main.domain.usecase.ChangeJobStatusUseCase
import com.zenvinia.mytaxidriver.main.domain.usecase.CheckLegalStatusUseCase
import com.zenvinia.mytaxidriver.main.presentation.contract.MainContract
import com.zenvinia.mytaxidriver.main.presentation.viewmodels.MainViewModel
import com.zenvinia.mytaxidriver.main.util.MainUtils
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.track.presentation.TrackingService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModelImpl @Inject constructor(
    private val jobStatusUseCase: ChangeJobStatusUseCase,
    private val checkLegalStatusUseCase: CheckLegalStatusUseCase
) : ViewModel(), MainViewModel {

    private val _uiState = MutableStateFlow(MainContract.UiState())
    override val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The collection lives as long as the view model. Each emission goes through copy, so
            // the other fields of the current state are kept.
            TrackingService.kazanOrderCount.collect {
                _uiState.value = _uiState.value.copy(
                    kazanOrdersCount = it
                )
            }
        }
    }

    override fun onEventDispatch(intent: MainContract.Intent) {
        when (intent) {
            is MainContract.Intent.FetchLegalStatus -> {
                // Each dispatch starts its own collection, so repeated intents can run side by
                // side. Failed results only skip the timestamp update.
                checkLegalStatusUseCase(intent.checkFromProvider).onEach {
                    if (it is ResultData.Success) {
                        CommonPrefModel.LEGALIZATION_LAST_UPDATED_TIME = System.currentTimeMillis()
                    }
                }.launchIn(viewModelScope)
            }

            is MainContract.Intent.ChangeJobStatus -> {
                viewModelScope.launch {
                    jobStatusUseCase(intent.jobStatus).collect { result ->
                        if (result is ResultData.Success) {
                            // Vibration and sendMyStatus run only when the returned status equals
                            // 1. Any other status, and any non-success result, is ignored without
                            // touching the UI state.
                            if (result.t.status == 1) {
                                MainUtils.jobStatusVibrator()
                                MainUtils.sendMyStatus()
                            }
                        }
                    }
                }
            }
        }
    }
}
