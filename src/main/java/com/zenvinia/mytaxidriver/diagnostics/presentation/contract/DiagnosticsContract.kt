/*
 * Defines the state the diagnostics screen renders, where every field is nullable and defaults to
 * null, and the two intents it can dispatch: CheckStatus and Back.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.contract

import com.zenvinia.mytaxidriver.diagnostics.domain.model.DiagnosticResponse

class DiagnosticsContract {
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val diagnosticResponse: DiagnosticResponse? = null,
    )

    sealed interface Intent {
        object CheckStatus : Intent
        object Back : Intent
    }
}
