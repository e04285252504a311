/*
 * Exposes the current UiState and accepts Intents through one dispatch method.
 */
package com.zenvinia.mytaxidriver.income.presentation

import kotlinx.coroutines.flow.StateFlow

interface IncomeViewModel {
    val uiStateFlow: StateFlow<IncomeContract.UiState>

    fun onEventDispatch(intent: IncomeContract.Intent)
}
