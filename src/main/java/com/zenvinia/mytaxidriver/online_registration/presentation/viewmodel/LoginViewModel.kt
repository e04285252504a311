/*
 * Login contract whose SharedFlow gives collectors only the emissions its replay setting allows,
 * not a guaranteed current value.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel

import com.zenvinia.mytaxidriver.online_registration.presentation.contract.LoginContract

import kotlinx.coroutines.flow.SharedFlow

interface LoginViewModel {
    val uiStateFlow: SharedFlow<LoginContract.UiState>
    fun onEventDispatch(intent: LoginContract.Intent)
}
