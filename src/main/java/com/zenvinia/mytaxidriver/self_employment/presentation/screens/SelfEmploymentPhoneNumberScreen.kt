/*
 * Collects a nine-digit phone number, adds the 998 prefix, stores it on the request and asks the
 * SMS view model to send a code. When a response arrives, the screen clears the state and pushes
 * the verification screen. The screen class connects the view model, the dialogs and navigation.
 * The stateless content composable handles the text, focus, keyboard and button state. Errors
 * arrive on the same state flow and open a warning dialog, and dismissing it dispatches
 * ClearState.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.PhoneNumberInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.CurrentPageProgressIndicator
import com.zenvinia.mytaxidriver.self_employment.domain.model.SendSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.SetSelfEmploymentRequest
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.SendSmsContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.SendSmsViewModel
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.SendSmsViewModelImpl

/**
 * The request object is changed in place and then handed to the verify screen, so both screens
 * share it. When it is null, the phone number is not stored and the SMS request gets a null
 * personalNumber.
 */
data class SelfEmploymentPhoneNumberScreen(
    private val setSelfEmploymentRequest: SetSelfEmploymentRequest? = null
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val navigator = LocalNavigator.currentOrThrow

        // The view model comes from Voyager's Hilt integration. Its state flow is collected as
        // Compose state, so each emission recomposes the dialogs and the navigation effect below.
        val sendSmsViewModel: SendSmsViewModel = getViewModel<SendSmsViewModelImpl>()
        val sendSmsState = sendSmsViewModel.uiStateFlow.collectAsState()

        // The callback receives the number with its prefix already added. phoneNumber is written
        // to the request before the SMS intent is dispatched, so the verify screen will find it
        // there.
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

        // isLoading is nullable, and comparing it with true treats null as not loading.
        AuthLoadingDialog(sendSmsState.value.isLoading == true)

        // A dialog appears only when errorType is non-null, whatever message holds. For
        // "soliq_error", message is shown, or an empty string if it is null. For any other type,
        // message is used if present, then the messageRes string, and otherwise no dialog is
        // shown.
        sendSmsState.value.errorType?.let { errorType ->
            if (errorType == "soliq_error") {
                AuthWarningDialog(
                    onDismiss = {
                        sendSmsViewModel.onEventDispatch(SendSmsContract.Intent.ClearState)
                    },
                    message = sendSmsState.value.message.orEmpty()
                )
            } else {
                // Inside this let, message is known to be non-null, so toString yields the message
                // text itself.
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
            // The effect is keyed on the response value, so it runs again only when a different
            // response object arrives.
            LaunchedEffect(it) {
                sendSmsViewModel.onEventDispatch(SendSmsContract.Intent.ClearState)
                navigator.push(SelfEmploymentVerifyScreen(setSelfEmploymentRequest = setSelfEmploymentRequest))
            }
        }
    }

    /**
     * Returns 0, which means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The request is not parceled; a restored screen starts without it.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    /**
     * Android finds the creator through a static field named CREATOR, which is why the companion
     * has that name. createFromParcel ignores the parcel and always returns a screen with a null
     * request, which matches the empty writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<SelfEmploymentPhoneNumberScreen> {
        override fun createFromParcel(parcel: Parcel): SelfEmploymentPhoneNumberScreen {
            return SelfEmploymentPhoneNumberScreen()
        }

        override fun newArray(size: Int): Array<SelfEmploymentPhoneNumberScreen?> {
            return arrayOfNulls(size)
        }
    }
}

@Composable
fun SelfEmploymentPhoneNumberScreenContent(
    onNextClick: (String) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // TextFieldValue.Saver keeps both the text and the selection through configuration changes and
    // saved-state restoration.
    var phoneNumber by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue("", TextRange(0)))
    }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    //for opening keyboard automatically
    LaunchedEffect(Unit) {
        // Runs once, on the first composition. It works because focusRequester is attached to
        // PhoneNumberInput through its modifier further down.
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(color = AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(R.string.phone_number),
        onBackPressed = onBackClick
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onValueChange drops the incoming selection and rebuilds the value with the cursor at
            // the end of the text. Once the length reaches 9 or more, the keyboard is hidden.
            // onClick focuses the field again and shows the keyboard.
            PhoneNumberInput(
                modifier = Modifier
                    .focusRequester(focusRequester),
                value = phoneNumber,
                onValueChange = {
                    phoneNumber = TextFieldValue(it.text, TextRange(it.text.length))
                    if (phoneNumber.text.length >= 9) {
                        // Hide keyboard when text length reaches 9
                        keyboardController?.hide()
                    }
                },
                onClick = {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            )


            // The weighted spacer fills the free height, which pushes the progress indicator and
            // the button to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            // Shows this page as step 3 of 4. Both values are fixed here.
            CurrentPageProgressIndicator(count = 4, currentPage = 3)
            Spacer(modifier = Modifier.height(4.dp))
            val continueText = stringResource(R.string.continue_)
            // The button is enabled only at exactly 9 characters, and onClick checks the length
            // again before calling back. For example, "901234567" becomes "998901234567", which
            // has 12 digits.
            val isEnabled = phoneNumber.text.length == 9
            PrimaryNextButton(
                text = continueText,
                enabled = isEnabled,
                onClick = {
                    if (phoneNumber.text.length == 9) onNextClick("998" + phoneNumber.text)
                },
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Renders the content with its default no-op callbacks in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun PhoneNumberPreview() {
    DriverAppPreviewTheme {
        SelfEmploymentPhoneNumberScreenContent()
    }
}
