/*
 * Defines the state and action types for OTP confirmation, resending, Telegram delivery,
 * driver-status lookup and navigation, where Intent values describe requested actions and the two
 * state classes hold what results from them.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import com.zenvinia.mytaxidriver.old.data.model.network.login.LoginResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverStatusResponse
import okhttp3.ResponseBody

class OtpContract {

    /**
     * Every field defaults to null, so a fresh instance means no load, message or response yet;
     * loginResponse and driverStatusResponse are var and can be changed without copy.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val errorType: String? = null,
        var loginResponse: LoginResponse? = null,
        val resendOtpResponse: ResponseBody? = null,
        var driverStatusResponse: DriverStatusResponse? = null,
    )

    /**
     * Starts idle and hidden, separately from UiState.
     */
    data class TelegramOtpUiState(
        val telegramOtpState: TelegramOtpState = TelegramOtpState.IDLE,
        val isVisible: Boolean = false
    )

    enum class TelegramOtpState {
        IDLE,
        SEND_CODE,
        LOADING,
        CODE_SENT,
        ERROR
    }

    /**
     * Being sealed, a when over Intent can cover every case without an else branch.
     */
    sealed interface Intent {
        data class ConfirmOtpCode(val otpCode: String, val phoneNumber: String) : Intent
        data class ResendOtpCode(val phoneNumber: String) : Intent
        data class SendOtpCodeViaTelegram(val phoneNumber: String) : Intent
        data class GetDriverStatus(val phoneNumber: String) : Intent
        data object OtpTimeOut: Intent
        data object NavigateDriverLicenceInfoPopAll : Intent
        data class NavigateDocsPhotoControl(val registeredId: Int) : Intent
        data class NavigateDriverStatus(val status: String) : Intent
    }
}
