/*
 * Runs the diagnostics status check, turns its result into screen state and handles going back to
 * the main screen. Construction dispatches CheckStatus at once, so the check starts as soon as
 * Hilt creates the view model. Each outcome of the use case replaces the whole UiState in the
 * StateFlow. Successful results, and driver-not-on-map messages, also update the shared
 * CommonPrefModel.diagnosticsWorking flag. All work runs in viewModelScope, so it is cancelled
 * when the view model is cleared.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.enums.ServerErrorTypes
import com.zenvinia.mytaxidriver.diagnostics.domain.usecase.DiagnosticsUseCase
import com.zenvinia.mytaxidriver.diagnostics.presentation.contract.DiagnosticsContract
import com.zenvinia.mytaxidriver.diagnostics.presentation.navigation.DiagnosticsDirection
import com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.DiagnosticsViewModel
import com.zenvinia.mytaxidriver.diagnostics.utils.Constants
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DiagnosticsViewModelImpl @Inject constructor(
    private val diagnosticsDirection: DiagnosticsDirection,
    private val diagnosticsUseCase: DiagnosticsUseCase
) : ViewModel(), DiagnosticsViewModel {

    /**
     * The state starts as not loading until the launched check sets it.
     */
    override val uiStateFlow = MutableStateFlow(DiagnosticsContract.UiState(isLoading = false))

    init {
        onEventDispatch(DiagnosticsContract.Intent.CheckStatus)
    }

    override fun onEventDispatch(intent: DiagnosticsContract.Intent) {
        when (intent) {
            is DiagnosticsContract.Intent.CheckStatus -> {
                viewModelScope.launch {
                    // A fresh UiState is built here, so any earlier message, error or response is
                    // cleared while loading.
                    uiStateFlow.value = DiagnosticsContract.UiState(isLoading = true)
                    diagnosticsUseCase().let { data ->
                        when (data) {
                            is ResultData.Loading -> {
                                uiStateFlow.value = DiagnosticsContract.UiState(isLoading = true)
                            }
                            is ResultData.Message -> {
                                uiStateFlow.value = DiagnosticsContract.UiState(
                                    message = data.errorMessageType,
                                    messageRes = data.errorId
                                )
                                // Only this server error marks diagnostics as not working; other
                                // messages leave the stored flag as it was.
                                if (data.errorType == ServerErrorTypes.DRIVER_NOT_ON_MAP.type) {
                                    CommonPrefModel.diagnosticsWorking = false
                                }
                            }
                            is ResultData.Error -> {
                                // Only the throwable's message text reaches the UI, and that text
                                // can be null.
                                uiStateFlow.value = DiagnosticsContract.UiState(
                                    error = data.throwable.message
                                )
                            }
                            is ResultData.Success -> {
                                uiStateFlow.value = DiagnosticsContract.UiState(
                                    diagnosticResponse = data.t
                                )
                                // The flag is true only when the message equals
                                // CHECK_STATUS_MESSAGE exactly; any other text, including a case
                                // difference, sets it false.
                                CommonPrefModel.diagnosticsWorking =
                                    data.t.message == Constants.CHECK_STATUS_MESSAGE
                            }
                        }
                    }
                }
            }

            is DiagnosticsContract.Intent.Back -> {
                viewModelScope.launch {
                    diagnosticsDirection.openMainScreen()
                }
            }
        }
    }
}
