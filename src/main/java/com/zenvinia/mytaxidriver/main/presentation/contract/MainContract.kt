/*
 * Groups the main screen's sealed set of intents with its UI state, whose orders count defaults to
 * zero.
 */
package com.zenvinia.mytaxidriver.main.presentation.contract

class MainContract {
    sealed interface Intent {
        data class ChangeJobStatus(val jobStatus: Boolean) : Intent
        data class FetchLegalStatus(val checkFromProvider: Boolean = false) : Intent
    }

    data class UiState(
        val kazanOrdersCount: Int = 0,
    )
}
