package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff

import kotlinx.coroutines.flow.FlowCollector

internal class TariffsResultCollector(private val viewModel: MapTabViewModel) : FlowCollector<ResultData<List<Tariff>>> {
    override suspend fun emit(value: ResultData<List<Tariff>>) {
        // Loading sets isExpanded to true, while Error and Success set it back to false. Message
        // leaves the tariff list and isExpanded unchanged.
        when (value) {
            is ResultData.Loading -> {
                viewModel.updateState { copy(isExpanded = true) }
            }

            is ResultData.Error -> {
                viewModel.updateState { copy(isExpanded = false) }
            }

            is ResultData.Success -> {
                viewModel.updateState { copy(listTariff = value.t, isExpanded = false) }
            }

            is ResultData.Message -> {
                viewModel.updateState {
                    copy(
                        isLoading = false,
                        messageErrorType = value.errorType,
                        messageErrorMessageType = value.errorMessageType,
                        messageErrorId = value.errorId
                    )
                }
                // The error fields are written to state before ShowError is emitted.
                viewModel.emitSideEffect(MapTabContract.SideEffect.ShowError)
            }
        }
    }
}
