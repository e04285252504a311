package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.onesignal.OneSignal
import com.zenvinia.mytaxidriver.old.activity.LaunchScreenActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.update.UpdateViewModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.VersionUtils
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.DriverStatusEnum
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.OtpConfirmViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.OtpConfirmViewModelImpl
import timber.log.Timber

class OtpInputScreen(
    private val telegramOtpState : OtpContract.TelegramOtpState,
) : Screen {

    @Composable
    override fun Content() {

        val lifecycleOwner = LocalLifecycleOwner.current

        // Built in its own new ViewModelStore, so this instance is not shared with other screens;
        // it is created only when first used.
        val updateViewModel = lazyNotThreadSafe {
            ViewModelProvider(
                ViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(application = MyTaxiDriver.application),
            ).get(UpdateViewModel::class.java)
        }

        val viewModel : OtpConfirmViewModel = getViewModel<OtpConfirmViewModelImpl>()

        val event : (OtpContract.Intent) -> Unit = viewModel::onEventDispatch

        val context = LocalContext.current

        var otpValue by remember { mutableStateOf("") }
        var inCorrectOtpCode by remember { mutableStateOf(false) }

        var errorDialogMessage by remember { mutableStateOf("") }
        var isLoading by remember { mutableStateOf(false) }

        val telegramOtpUiState by viewModel.telegramOtpUiState.collectAsStateWithLifecycle(
            OtpContract.TelegramOtpUiState(),
        )

        // Keyed on telegramOtpState, so the Telegram code is sent when the screen opens with
        // SEND_CODE, not on every recomposition.
        LaunchedEffect(telegramOtpState){
            when(telegramOtpState){
                OtpContract.TelegramOtpState.SEND_CODE -> {
                    val phoneNumber = CommonPrefModel.phoneNumber
                    event.invoke(OtpContract.Intent.SendOtpCodeViaTelegram(phoneNumber))
                }
                else -> {}
            }
        }

        // Collection stops when the lifecycle drops below STARTED and starts again when it returns
        // to STARTED.
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { uiState ->
                    uiState.isLoading?.let {
                        // The checks below run in order on the same state, so a result, error or
                        // message in the same emission sets isLoading back to false.
                        isLoading = true
                    }
                    uiState.loginResponse?.let { loginResponse ->
                        isLoading = false
                        (context as RegistrationActivity).apply {
                            trackingSettings()
                            settingViewModel.save(Setting("IS_LOGGED", true))
                            settingViewModel.save(Setting("IS_REGISTERED", true))
                            settingViewModel.save(Setting("SEND_ME_JOB", false))

                            MyTaxiDriver.IS_LAUNCHED = false

                            CommonPrefModel.IS_LOGOUT_APP = false

                            // When the access token is empty, no credentials, driver data or
                            // update info are stored, but the settings above are still saved and
                            // the app still moves to the launch screen.
                            if (loginResponse.accessToken.isNotEmpty()) {
                                // otpValue is set in onConfirmOtpCode before ConfirmOtpCode is
                                // sent, so this is the code the driver last submitted.
                                CommonPrefModel.smsCode = otpValue
                                CommonPrefModel.accessToken = loginResponse.accessToken
                                CommonPrefModel.refreshToken = loginResponse.refreshToken
                                // Token type and token are joined with one space, e.g. "Bearer
                                // abc123".
                                CommonPrefModel.accessTypeToken = ("${loginResponse.tokenType} ${CommonPrefModel.accessToken}")
                                CommonPrefModel.driverId = loginResponse.id
                                // The !! throws if the server sends no first name.
                                CommonPrefModel.driverName = loginResponse.driver.firstName!!
                                // Through the string template, a null imageUrl is stored as the
                                // text "null".
                                CommonPrefModel.driverImage = "${loginResponse.driver.imageUrl}"

                                OneSignal.login("${CommonPrefModel.driverId}")

                                // Stored as "true" or "false" only when VersionUtils reports an
                                // update, otherwise as an empty string; a null versionInfo in that
                                // branch gives "null".
                                val isForceUpdate = if (VersionUtils.isAvailableUpdate(loginResponse.driver.versionInfo)) {
                                    "${loginResponse.driver.versionInfo?.isForceUpdate}"
                                } else {
                                    ""
                                }

                                CommonPrefModel.isForceUpdate = isForceUpdate
                                updateViewModel.value.save(loginResponse.driver.versionInfo)
                            }

                            CommonPrefModel.MAP_MODE =
                                if (CommonPrefModel.APP_THEME_LIGHT) C.DAY_MODE else C.NIGHT_MODE

                            startActivity(
                                Intent(context, LaunchScreenActivity::class.java)
                            )
                            // Finishing after starting the launch screen takes the registration
                            // flow off the back stack.
                            finish()
                        }
                    }
                    uiState.errorType?.let { error ->
                        isLoading = false
                        when(error){
                            "sms_code_incorrect" -> {
                                inCorrectOtpCode = true
                            }
                            "driver_not_registered" -> {
                                // The status request goes out only for the production URL with its
                                // prod flag, or the debug URL with its test flag; otherwise this
                                // error shows nothing.
                                if ((CommonPrefModel.baseUrl == "https://api.ride-service.example/" && CommonPrefModel.ONLINE_REGISTRATION_IS_READY_PROD) ||
                                    (CommonPrefModel.baseUrl == CommonPrefModel.debugBaseUrl && CommonPrefModel.ONLINE_REGISTRATION_IS_READY_TEST))
                                {
                                    val phoneNumber = CommonPrefModel.phoneNumber
                                    event.invoke(OtpContract.Intent.GetDriverStatus(phoneNumber))
                                }
                            }
                            "not_found" -> {
                                event.invoke(OtpContract.Intent.NavigateDriverLicenceInfoPopAll)
                            }
                            else -> {
                                errorDialogMessage = uiState.message ?: uiState.messageRes?.let { context.getString(it) } ?: error
                            }
                        }
                    }
                    // Only used when errorType is null, because the error branch above already
                    // picks the dialog text.
                    uiState.messageRes?.let {
                        if (uiState.errorType == null){
                            isLoading = false
                            errorDialogMessage = context.getString(it)
                        }
                    }
                    uiState.message?.let {
                        if (uiState.errorType == null){
                            isLoading = false
                            errorDialogMessage = it
                        }
                    }
                    uiState.resendOtpResponse?.let {
                        isLoading = false
                        Timber.tag("RESEND").d("Resend otp response -> $it")
                    }
                    uiState.driverStatusResponse?.let { driverStatusResponse ->
                        isLoading = false
                        // Photo control opens only under the same URL and flag rule; otherwise the
                        // status screen is shown. A null id is sent as 0.
                        if (driverStatusResponse.status == DriverStatusEnum.IN_PHOTO_CONTROL.status) {
                            if ((CommonPrefModel.baseUrl == "https://api.ride-service.example/" && CommonPrefModel.PHOTO_CONTROL_IS_READY_PROD) ||
                                (CommonPrefModel.baseUrl == CommonPrefModel.debugBaseUrl && CommonPrefModel.PHOTO_CONTROL_IS_READY_TEST))
                            {
                                event.invoke(OtpContract.Intent.NavigateDocsPhotoControl(driverStatusResponse.id ?: 0))
                            } else {
                                event.invoke(OtpContract.Intent.NavigateDriverStatus(status = driverStatusResponse.status))
                            }
                        } else {
                            event.invoke(OtpContract.Intent.NavigateDriverStatus(status = driverStatusResponse.status ?: ""))
                        }
                    }
                }
            }
        }

        AuthLoadingDialog(isLoading =  isLoading)

        val phoneNumber = CommonPrefModel.phoneNumber

        OtpInputScreenContent(
            telegramOtpUiState = telegramOtpUiState,
            phoneNumber = phoneNumber,
            onResendCode = {
                event(OtpContract.Intent.ResendOtpCode(it))
            },
            onConfirmOtp = { phoneNumber, otpCode ->
                otpValue = otpCode
                event(OtpContract.Intent.ConfirmOtpCode(otpCode, phoneNumber))
            },
            isError = inCorrectOtpCode,
            onOtpChanged = {
                if (it.length < 4) {
                    inCorrectOtpCode = false
                }
            },
            onSendCodeViaTelegram = {
                event(OtpContract.Intent.SendOtpCodeViaTelegram(it))
            },
            onTimeOut = {
                event(OtpContract.Intent.OtpTimeOut)
            }
        )

        // The dialog shows while the message is non-empty; dismissing clears it.
        if (errorDialogMessage.isNotEmpty()){
            AuthWarningDialog(
                onDismiss = {
                    errorDialogMessage = ""
                },
                message = errorDialogMessage
            )
        }
    }
}
