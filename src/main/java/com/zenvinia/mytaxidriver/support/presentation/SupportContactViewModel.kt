/*
 * Contract for the support screen's view model: observable UI state plus one entry point for
 * intents.
 */
package com.zenvinia.mytaxidriver.support.presentation

import kotlinx.coroutines.flow.StateFlow

interface SupportContactViewModel {
    val uiStateFlow: StateFlow<SupportContract.UiState>
    fun onEventDispatch(intent: SupportContract.Intent)
}
