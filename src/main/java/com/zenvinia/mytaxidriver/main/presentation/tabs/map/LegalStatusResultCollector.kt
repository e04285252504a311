/*
 * Turns each ResultData state of a legal status request into MapTabViewModel state. Loading raises
 * isLoading, and every other state clears it. Success stores the response. Error and Message also
 * emit ShowError.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse

import kotlinx.coroutines.flow.FlowCollector

internal class LegalStatusResultCollector(private val viewModel: MapTabViewModel) : FlowCollector<ResultData<LegalStatusResponse>> {
    override suspend fun emit(value: ResultData<LegalStatusResponse>) {
        when (value) {
            is ResultData.Error -> {
                viewModel.updateState { copy(isLoading = false) }
                viewModel.emitSideEffect(MapTabContract.SideEffect.ShowError)
            }

            is ResultData.Loading -> {
                viewModel.updateState { copy(isLoading = true) }
            }

            is ResultData.Success -> {
                viewModel.updateState { copy(isLoading = false, legalStatusResponse = value.t) }
            }

            is ResultData.Message -> {
                // The previous legalStatusResponse stays in state here. ShowError follows for
                // every error type, with no DRIVER_BLOCKED exception as in the job status
                // collector.
                viewModel.updateState {
                    copy(
                        isLoading = false,
                        errorType = value.errorType,
                        errorMessageType = value.errorMessageType,
                        errorId = value.errorId,
                    )
                }
                viewModel.emitSideEffect(MapTabContract.SideEffect.ShowError)
            }
        }
    }
}
