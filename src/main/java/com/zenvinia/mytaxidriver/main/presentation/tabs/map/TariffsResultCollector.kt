/*
 * Turns each ResultData state of a tariff list request into MapTabViewModel state. It drives the
 * codes bottom sheet flag and stores the loaded tariff list.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff

import kotlinx.coroutines.flow.FlowCollector

internal class TariffsResultCollector(private val viewModel: MapTabViewModel) : FlowCollector<ResultData<List<Tariff>>> {
    override suspend fun emit(value: ResultData<List<Tariff>>) {
        // Loading sets isCodesBottomSheetShowing to true, while Error and Success set it back to
        // false. Message leaves the tariff list and isCodesBottomSheetShowing unchanged.
        when (value) {
            is ResultData.Loading -> {
                viewModel.updateState { copy(isCodesBottomSheetShowing = true) }
            }

            is ResultData.Error -> {
                viewModel.updateState { copy(isCodesBottomSheetShowing = false) }
            }

            is ResultData.Success -> {
                viewModel.updateState { copy(tariffs = value.t, isCodesBottomSheetShowing = false) }
            }

            is ResultData.Message -> {
                // Message clears isLoading instead of changing the sheet flag and stores the error
                // details. Success never clears these fields, so they stay until the next Message
                // replaces them.
                viewModel.updateState {
                    copy(
                        isLoading = false,
                        errorType = value.errorType,
                        errorMessageType = value.errorMessageType,
                        errorId = value.errorId
                    )
                }
                // Only Message shows an error here. Error changes the sheet flag and shows
                // nothing.
                viewModel.emitSideEffect(MapTabContract.SideEffect.ShowError)
            }
        }
    }
}
