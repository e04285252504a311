/*
 * Screen-facing contract: observe diagnostics state through one StateFlow and send every intent
 * through a single dispatch method.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel

import com.zenvinia.mytaxidriver.diagnostics.presentation.contract.DiagnosticsContract
import kotlinx.coroutines.flow.StateFlow

interface DiagnosticsViewModel {
    val uiStateFlow: StateFlow<DiagnosticsContract.UiState>
    fun onEventDispatch(intent: DiagnosticsContract.Intent)
}
