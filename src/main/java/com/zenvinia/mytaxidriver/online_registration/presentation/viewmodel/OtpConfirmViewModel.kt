/*
 * OTP contract with two SharedFlows, one for the general confirmation state and one for the
 * Telegram OTP state, plus one intent entry point.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel

import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract

import kotlinx.coroutines.flow.SharedFlow

interface OtpConfirmViewModel {
    val uiStateFlow : SharedFlow<OtpContract.UiState>
    val telegramOtpUiState : SharedFlow<OtpContract.TelegramOtpUiState>
    fun onEventDispatch(intent: OtpContract.Intent)
}
