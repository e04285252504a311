/*
 * View-model contract for money transfer: a StateFlow holding the current UiState, a SharedFlow of
 * side effects, and onEventDispatch for every intent.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels

import com.zenvinia.mytaxidriver.wallet.presentation.contracts.MoneyTransferContract
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface MoneyTransferViewModel {
    val uiStateFlow: StateFlow<MoneyTransferContract.UiState>
    val sideEffect: SharedFlow<MoneyTransferContract.SideEffect>

    fun onEventDispatch(intent: MoneyTransferContract.Intent)
}
