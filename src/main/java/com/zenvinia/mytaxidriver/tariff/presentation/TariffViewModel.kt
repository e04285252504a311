/*
 * Contract a tariff screen uses: observe UI state and send user intents.
 */
package com.zenvinia.mytaxidriver.tariff.presentation

import kotlinx.coroutines.flow.StateFlow

interface TariffViewModel {

    val uiStateFlow: StateFlow<TariffContract.UiState>

    fun onEventDispatch(intent: TariffContract.Intent)

}
