/*
 * Exposes the main screen's state as a read-only StateFlow and takes every user intent through one
 * dispatch method.
 */
package com.zenvinia.mytaxidriver.main.presentation.viewmodels

import com.zenvinia.mytaxidriver.main.presentation.contract.MainContract
import kotlinx.coroutines.flow.StateFlow

interface MainViewModel {

    val uiState: StateFlow<MainContract.UiState>

    fun onEventDispatch(intent: MainContract.Intent)
}
