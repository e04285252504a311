/*
 * View-model contract for the wallet screen: a StateFlow of the UiState, a SharedFlow of side
 * effects, and onEventDispatch for intents.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels

import com.zenvinia.mytaxidriver.wallet.presentation.contracts.WalletContract
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface WalletScreenViewModel {
    val uiStateFlow: StateFlow<WalletContract.UiState>
    val sideEffect: SharedFlow<WalletContract.SideEffect>

    fun onEventDispatch(intent: WalletContract.Intent)
}
