/*
 * Runs the SMS step of self-employment registration. The user types a five-digit code, which goes
 * to ConfirmSmsViewModel. When the code is confirmed, the screen sends the stored
 * SetSelfEmploymentRequest and then opens SelfEmploymentResultScreen with true or false.
 * SelfEmploymentVerifyScreen.Content turns uiState fields into dialogs, effects and navigation.
 * OtpInputScreenContent owns the typed code and a 60-second resend countdown, and reports back
 * only through callbacks. Nothing crosses a parcel, so a recreated screen has no request.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.OtpInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.SelfEmploymentSmsCodeVisualTransformation
import com.zenvinia.mytaxidriver.self_employment.domain.model.ConfirmSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.SendSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.SetSelfEmploymentRequest
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.ConfirmSmsContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.ConfirmSmsViewModel
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.ConfirmSmsViewModelImpl
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * The request is mutable and shared. Content writes confirmationCode and driverId into it before
 * sending it. When it is null, the SMS requests carry null numbers and SetSelfEmployment receives
 * a default SetSelfEmploymentRequest().
 */
class SelfEmploymentVerifyScreen(
    private val setSelfEmploymentRequest: SetSelfEmploymentRequest? = null,
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Obtained through Voyager's Hilt integration as ConfirmSmsViewModelImpl, but used here
        // only through the ConfirmSmsViewModel interface: its uiStateFlow and onEventDispatch.
        val confirmSmsViewModel: ConfirmSmsViewModel = getViewModel<ConfirmSmsViewModelImpl>()
        val uiState by confirmSmsViewModel.uiStateFlow.collectAsState()
        val onEvent = confirmSmsViewModel::onEventDispatch
        val context = LocalContext.current
        // Drives the red error state of the code input. It is set only when confirmation fails
        // with "soliq_error" and cleared on the next edit below five characters.
        var isErrorCode by remember { mutableStateOf(false) }

        // Reuses the personal and phone numbers from the incoming request, so a resend targets the
        // same recipient as the first SMS.
        val onResendButtonClicked = {
            onEvent(
                ConfirmSmsContract.Intent.ResendSms(
                    SendSmsRequest(
                        personalNumber = setSelfEmploymentRequest?.personalNumber,
                        phoneNumber = setSelfEmploymentRequest?.phoneNumber,
                    ),
                ),
            )
        }

        // Stores the code in the shared request before confirming, so the later SetSelfEmployment
        // call carries the same code that ConfirmSms checked.
        val onFilledCode = { otpCode: String ->
            setSelfEmploymentRequest?.confirmationCode = otpCode
            val confirmSmsRequest = ConfirmSmsRequest(
                personalNumber = setSelfEmploymentRequest?.personalNumber,
                confirmCode = otpCode,
                phoneNumber = setSelfEmploymentRequest?.phoneNumber,
            )
            onEvent(ConfirmSmsContract.Intent.ConfirmSms(confirmSmsRequest))
        }

        // Any partial edit clears the local error flag and sends ClearState, so a stale error
        // dialog or red input disappears as soon as the user retypes.
        val onTextChanged = remember(onEvent) {
            { value: String ->
                isErrorCode = false
                onEvent(ConfirmSmsContract.Intent.ClearState)
            }
        }

        OtpInputScreenContent(
            onResendOtp = onResendButtonClicked,
            onConfirmOtp = onFilledCode,
            inCorrectOtpCode = isErrorCode,
            onOtpValueChange = onTextChanged,
            onBackClick = { navigator.pop() },
        )

        // The comparison with true makes a null isLoading behave as not loading.
        AuthLoadingDialog(
            isLoading = uiState.isLoading == true,
        )

        // Confirmation errors are shown in one of three ways. For "soliq_error", the input turns
        // red and a dialog shows confirmSmsMessage, or an empty title if that is null. For any
        // other type, the literal message is preferred over the string resource. If neither is
        // present, nothing is shown.
        if (uiState.confirmSmsErrorType != null) {
            when (uiState.confirmSmsErrorType) {
                "soliq_error" -> {
                    isErrorCode = true
                    AuthWarningDialog(
                        title = uiState.confirmSmsMessage ?: "",
                        onDismiss = remember(onEvent) {
                            { onEvent(ConfirmSmsContract.Intent.ClearState) }
                        },
                    )
                }

                else -> {
                    if (uiState.confirmSmsMessage != null) {
                        AuthWarningDialog(
                            title = uiState.confirmSmsMessage ?: "",
                            onDismiss = remember(onEvent) {
                                { onEvent(ConfirmSmsContract.Intent.ClearState) }
                            },
                        )
                    } else if (uiState.confirmSmsMessageRes != null) {
                        AuthWarningDialog(
                            title = context.getString(uiState.confirmSmsMessageRes ?: 0),
                            onDismiss = remember(onEvent) {
                                { onEvent(ConfirmSmsContract.Intent.ClearState) }
                            },
                        )
                    }
                }
            }
        }

        // Keyed on the response object, so the second request fires once per new confirmation
        // result and not on every recomposition. driverId is read from CommonPrefModel at that
        // moment.
        if (uiState.confirmSmsResponse != null) LaunchedEffect(uiState.confirmSmsResponse) {
            setSelfEmploymentRequest?.driverId = CommonPrefModel.driverId
            onEvent(
                ConfirmSmsContract.Intent.SetSelfEmployment(
                    setSelfEmploymentRequest ?: SetSelfEmploymentRequest(),
                ),
            )
        }

        // For "soliq_error", only a dialog appears and the user stays on this screen. Any other
        // non-null type leads to the failure result screen, but only when a message or message
        // resource exists. With neither, nothing happens.
        when (uiState.selfEmploymentErrorType) {
            "soliq_error" -> {
                AuthWarningDialog(
                    title = uiState.selfEmploymentMessage ?: "",
                    onDismiss = remember(onEvent) {
                        { onEvent(ConfirmSmsContract.Intent.ClearState) }
                    },
                )
            }

            null -> {}
            else -> LaunchedEffect(uiState.selfEmploymentErrorType) {
                // ClearState is sent after the push, so the error fields reset and returning to
                // this screen does not reopen the result screen.
                if (uiState.selfEmploymentMessage != null) {
                    navigator.push(SelfEmploymentResultScreen(false))
                    onEvent(ConfirmSmsContract.Intent.ClearState)
                } else if (uiState.selfEmploymentMessageRes != null) {
                    navigator.push(SelfEmploymentResultScreen(false))
                    onEvent(ConfirmSmsContract.Intent.ClearState)
                }
            }
        }

        // Once a self-employment response arrives, the success result screen is pushed and
        // ClearState resets the state, as in the failure path.
        if (uiState.selfEmploymentResponse != null) LaunchedEffect(uiState.selfEmploymentResponse) {
            navigator.push(SelfEmploymentResultScreen(true))
            onEvent(ConfirmSmsContract.Intent.ClearState)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The request is not parceled; a restored screen starts without it.
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfEmploymentVerifyScreen> = object : Parcelable.Creator<SelfEmploymentVerifyScreen> {
            override fun createFromParcel(parcel: Parcel): SelfEmploymentVerifyScreen {
                // Returns a screen with a null request, whatever the parcel holds.
                return SelfEmploymentVerifyScreen()
            }

            override fun newArray(size: Int): Array<SelfEmploymentVerifyScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}

@Composable
fun OtpInputScreenContent(
    onResendOtp: () -> Unit = {},
    onConfirmOtp: (otpCode: String) -> Unit = {},
    inCorrectOtpCode: Boolean = false,
    onOtpValueChange: (String) -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // All four values are remembered, so they survive recomposition but reset when this composable
    // leaves the composition.
    var otpValue by remember { mutableStateOf("") }
    var ticks by remember { mutableIntStateOf(60) }
    var timerVisible by remember { mutableStateOf(true) }
    var buttonIsEnabled by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The Unit key runs this once on entry: the code field gets focus and the soft keyboard opens
    // without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Counts down once per second; resending becomes available when it reaches zero
    LaunchedEffect(ticks) {
        // The effect is keyed on ticks, so each decrement restarts it. The old coroutine's
        // trailing delay is cancelled and a fresh one waits one second. For example, 60 becomes 59
        // after one second, the effect restarts, and 59 becomes 58 a second later. At 0 the button
        // is enabled and a restarted effect exits its loop.
        delay(1.seconds)
        while (ticks > 0) {
            ticks--
            if (ticks == 0) {
                timerVisible = false
                buttonIsEnabled = true
                cancel()
            }
            delay(1.seconds)
        }
    }

    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(color = AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(id = R.string.verify),
        onBackPressed = onBackClick,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colorScheme.backgroundPrimary)
                .padding(horizontal = 16.dp)
        ) {
            HeightSpacer(16.dp)
            // Each change below five characters goes to onOtpValueChange. The fifth character
            // triggers onConfirmOtp instead, so "1234" only clears errors while "12345" submits.
            // Every later change at length five or more submits again.
            OtpInput(
                modifier = Modifier
                    .focusRequester(focusRequester),
                value = otpValue,
                onValueChange = {
                    otpValue = it
                    if (otpValue.length >= 5) {
                        onConfirmOtp(otpValue)
                    } else
                        onOtpValueChange(otpValue)
                },
                isError = inCorrectOtpCode,
                maxLength = 5,
                onClick = {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                },
                visualTransformation = SelfEmploymentSmsCodeVisualTransformation(
                    maskColor = AppTheme.colorScheme.contentTertiary
                )
            )
            HeightSpacer(4.dp)
            // The weighted spacer takes up the remaining height, which pushes the resend button to
            // the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            Column {
                PrimaryNextButton(
                    enabled = buttonIsEnabled,
                    text = if (timerVisible) {
                        // While the countdown runs, the label shows the remaining seconds. After
                        // it ends, the label switches to the plain resend text.
                        stringResource(id = R.string.resend_otp_timer, ticks)
                    } else {
                        stringResource(id = R.string.resend_otp_btn)
                    }
                ) {
                    // Clears the typed code, disables the button and sets ticks back to 60, which
                    // changes the effect key and restarts the countdown before the resend intent
                    // is sent.
                    if (buttonIsEnabled) {
                        otpValue = ""
                        ticks = 60
                        buttonIsEnabled = false
                        timerVisible = true
                        onResendOtp()
                    }
                }
                HeightSpacer(16.dp)
            }
        }
    }
}


@Preview(
    name = "Pixel_6",
    device = Devices.PIXEL_8_PRO,
    showBackground = true
)
@Composable
private fun SelfEmploymentVerifyScreenPreview() {
    DriverAppPreviewTheme {
        OtpInputScreenContent()
    }
}
