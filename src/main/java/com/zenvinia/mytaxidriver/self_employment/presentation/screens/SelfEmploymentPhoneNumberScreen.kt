package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.self_employment.domain.model.SendSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.SetSelfEmploymentRequest
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.SendSmsContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.SendSmsViewModel
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.SendSmsViewModelImpl

data class SelfEmploymentPhoneNumberScreen(
    private val setSelfEmploymentRequest: SetSelfEmploymentRequest? = null
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // This throws if the screen is composed outside a Navigator.
        val navigator = LocalNavigator.currentOrThrow

        val sendSmsViewModel: SendSmsViewModel = getViewModel<SendSmsViewModelImpl>()
        val sendSmsState = sendSmsViewModel.uiStateFlow.collectAsState()

        // The phone number is written into the request in place. When the request is null, nothing
        // is stored and the SMS request goes out with a null personal number.
        SelfEmploymentPhoneNumberScreenContent(
            onNextClick = { phoneNumber ->
                setSelfEmploymentRequest?.phoneNumber = phoneNumber
                sendSmsViewModel.onEventDispatch(
                    SendSmsContract.Intent.SendSms(
                        SendSmsRequest(
                            setSelfEmploymentRequest?.personalNumber,
                            phoneNumber
                        )
                    )
                )
            },
            onBackClick = {
                navigator.pop()
            }
        )

        // A null isLoading counts as not loading.
        AuthLoadingDialog(sendSmsState.value.isLoading == true)

        // A "soliq_error" always shows a dialog, with an empty message if none came back. Any
        // other error type shows the text message if there is one, otherwise the string resource,
        // otherwise no dialog.
        sendSmsState.value.errorType?.let { errorType ->
            if (errorType == "soliq_error") {
                AuthWarningDialog(
                    onDismiss = {
                        sendSmsViewModel.onEventDispatch(SendSmsContract.Intent.ClearState)
                    },
                    message = sendSmsState.value.message.orEmpty()
                )
            } else {
                sendSmsState.value.message?.let {
                    AuthWarningDialog(
                        onDismiss = {
                            sendSmsViewModel.onEventDispatch(SendSmsContract.Intent.ClearState)
                        },
                        message = sendSmsState.value.message.toString()
                    )
                } ?: run {
                    sendSmsState.value.messageRes?.let {
                        AuthWarningDialog(
                            onDismiss = {
                                sendSmsViewModel.onEventDispatch(SendSmsContract.Intent.ClearState)
                            },
                            message = context.getString(it)
                        )
                    }
                }
            }
        }
        // This runs as an effect once per response value, not on every recomposition.
        // ClearState is dispatched before the push.
        sendSmsState.value.response?.let {
            LaunchedEffect(it) {
                sendSmsViewModel.onEventDispatch(SendSmsContract.Intent.ClearState)
                // The same request object is passed on, carrying the phone number stored on submit.
                navigator.push(SelfEmploymentVerifyScreen(setSelfEmploymentRequest = setSelfEmploymentRequest))
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The request is not parceled; a restored screen starts without it.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<SelfEmploymentPhoneNumberScreen> {
        override fun createFromParcel(parcel: Parcel): SelfEmploymentPhoneNumberScreen {
            return SelfEmploymentPhoneNumberScreen()
        }

        override fun newArray(size: Int): Array<SelfEmploymentPhoneNumberScreen?> {
            return arrayOfNulls(size)
        }
    }
}
