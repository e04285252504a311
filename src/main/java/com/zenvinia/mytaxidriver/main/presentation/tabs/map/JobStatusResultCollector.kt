/*
 * Turns each ResultData state of a job status request into MapTabViewModel state changes and
 * one-off side effects. Loading raises isLoading, and every other state clears it. Error and
 * Message also ask the screen to show an error. Because this is a FlowCollector, each emitted
 * value updates state in order on the coroutine that collects it.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.enums.ServerErrorTypes
import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse
import com.zenvinia.mytaxidriver.main.util.MainUtils

import kotlinx.coroutines.flow.FlowCollector

internal class JobStatusResultCollector(private val viewModel: MapTabViewModel) : FlowCollector<ResultData<JobStatusResponse>> {
    override suspend fun emit(value: ResultData<JobStatusResponse>) {
        when (value) {
            is ResultData.Loading -> {
                viewModel.updateState { copy(isLoading = true) }
            }

            is ResultData.Error -> {
                viewModel.updateState { copy(isLoading = false) }
                viewModel.emitSideEffect(MapTabContract.SideEffect.ShowError)
            }

            is ResultData.Success -> {
                // Success clears all three error fields, so values left over from an earlier
                // Message no longer apply.
                viewModel.updateState {
                    copy(
                        isLoading = false,
                        errorType = null,
                        errorMessageType = null,
                        errorId = null,
                        jobStatusResponse = value.t
                    )
                }
                // Only a status of exactly 1 vibrates and sends the driver status. Any other
                // status just updates state.
                if (value.t.status == 1) {
                    MainUtils.jobStatusVibrator()
                    MainUtils.sendMyStatus()
                }
            }

            is ResultData.Message -> {
                viewModel.updateState {
                    copy(
                        isLoading = false,
                        errorType = value.errorType,
                        errorId = value.errorId,
                        errorMessageType = value.errorMessageType,
                        serverErrorMessages = value.serverErrorMessage
                    )
                }

                // A DRIVER_BLOCKED error type is still stored in state but raises no ShowError.
                // Every other error type does.
                if (value.errorType != ServerErrorTypes.DRIVER_BLOCKED.type) {
                    viewModel.emitSideEffect(MapTabContract.SideEffect.ShowError)
                }
            }
        }
    }
}
