/*
 * SMS sending screen contract: the view collects state from a StateFlow and passes each user
 * intent to onEventDispatch.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels

import com.zenvinia.mytaxidriver.self_employment.presentation.contract.SendSmsContract

import kotlinx.coroutines.flow.StateFlow

interface SendSmsViewModel {
    val uiStateFlow: StateFlow<SendSmsContract.UiState>

    fun onEventDispatch(intent: SendSmsContract.Intent)
}
