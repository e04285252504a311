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
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.onesignal.OneSignal
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.enums.ServerErrorTypes
import com.zenvinia.mytaxidriver.notification.presentation.list.impl.NotificationViewModel
import com.zenvinia.mytaxidriver.old.activity.LaunchScreenActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.online_registration.common.FirebaseEvent
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog2
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.LoginContract
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.LoginViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.LoginViewModelImpl

class PhoneNumberInputScreen : Screen {
    @Composable
    override fun Content() {
        val viewModel: LoginViewModel = getViewModel<LoginViewModelImpl>()
        val event = viewModel::onEventDispatch
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        var isLoading by remember { mutableStateOf(false) }
        var errorDialogMessage by remember { mutableStateOf("") }
        var errorType by remember { mutableStateOf("") }
        val navigator = LocalNavigator.currentOrThrow
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { data ->
                    data.isLoading?.let {
                        isLoading = true
                    }

                    data.message?.let {
                        isLoading = false
                        errorDialogMessage = it
                    }

                    data.messageRes?.let {
                        isLoading = false
                        errorDialogMessage = context.getString(it)
                    }

                    data.errorType?.let {
                        isLoading = false
                        errorType = it
                    }

                    data.authResponse?.let {
                        isLoading = false
                        event(LoginContract.Intent.NavigateOtpScreen())
                    }
                }
            }
        }

        AuthLoadingDialog(isLoading)

        if (errorDialogMessage.isNotEmpty()) {
            if (errorType == ServerErrorTypes.SMS_SERVICE_UNAVAILABLE.type) {
                AuthWarningDialog2(
                    message = errorDialogMessage,
                    onDismiss = {
                        errorDialogMessage = ""
                        errorType = ""
                    },
                    onOTPViaTelegram = {
                        errorDialogMessage = ""
                        errorType = ""
                        event(LoginContract.Intent.NavigateOtpScreen(OtpContract.TelegramOtpState.SEND_CODE))
                    }
                )
            } else {
                AuthWarningDialog(message = errorDialogMessage, onDismiss = {
                    errorDialogMessage = ""
                    errorType = ""
                })
            }
        }

        val notificationViewModel: NotificationViewModel by lazyNotThreadSafe {
            ViewModelProvider(
                ViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
            ).get(NotificationViewModel::class.java)
        }

        PhoneNumberInputScreenContent(
            onTermsClick = {
                FirebaseEvent.sendSimpleEvent("d_click_user_agreement_link")
                navigator.push(TermsConditionsScreen("https://drivers.example/rules"))
            },
            onPrivacyClick = {
                FirebaseEvent.sendSimpleEvent("d_click_offer_conditions_link")
                navigator.push(TermsConditionsScreen("https://drivers.example/public-offer"))
            },
            onNextClick = { number ->
                FirebaseEvent.sendSimpleEvent("d_register_button_auth")
                OneSignal.User.addTag("lang", CommonPrefModel.APP_LANGUAGE)
                // Number already verified on this device: log in without a new OTP
                if (CommonPrefModel.smsCode.isNotEmpty() &&
                    ("998$number" == CommonPrefModel.phoneNumber)
                ) {
                    (context as RegistrationActivity).settingViewModel.save(
                        Setting("IS_LOGGED", true)
                    )
                    context.settingViewModel.save(
                        Setting("IS_REGISTERED", true)
                    )
                    context.settingViewModel.save(
                        Setting("SEND_ME_JOB", false)
                    )
                    CommonPrefModel.IS_LOGOUT_APP = false
                    MyTaxiDriver.IS_LAUNCHED = false
                    val i = Intent(context, LaunchScreenActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(i)
                } else {
                    CommonPrefModel.smsCode = ""
                    event(LoginContract.Intent.RequestOtp(
                        phoneNumber = "998$number"
                    ))
                    CommonPrefModel.phoneNumber = "998$number"
                    CommonPrefModel.driverId = 0L
                    CommonPrefModel.driverImage = ""
                    GlobalData.getInstance().putString(context.getString(R.string.balance_saved_sum), "")
                    GlobalData.getInstance().putLong(context.getString(R.string.balance_updated_time), 0L)
                    notificationViewModel.clearAll()
                }
            }
        )
    }
}
