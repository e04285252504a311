/*
 * Turns a stream of diagnostics flags into the map tab's warnings: false adds the diagnostics home
 * warning, true removes it, and either way a copy of the current set is written back through
 * updateState.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import com.zenvinia.mytaxidriver.main.domain.model.diagnosticsHomeWarningUiModel

import kotlinx.coroutines.flow.FlowCollector

private class MapTabViewModelDiagnosticsCollector(private val viewModel: MapTabViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val appWarnings = viewModel.uiStateFlow.value.warnings.toMutableSet()

        if (!value) {
            appWarnings.add(diagnosticsHomeWarningUiModel)
            viewModel.updateState { it.copy(warnings = appWarnings) }
        } else {
            appWarnings.remove(diagnosticsHomeWarningUiModel)
            viewModel.updateState { it.copy(warnings = appWarnings) }
        }
    }
}
