/*
 * Exposes menu state through a StateFlow, and every action enters through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.menu.presentation

import kotlinx.coroutines.flow.StateFlow

interface MenuViewModel {
    val uiStateFlow: StateFlow<MenuContract.UiState>

    fun onEventDispatch(intent: MenuContract.Intent)
}
