package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.OtpInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.SelfEmploymentSmsCodeVisualTransformation

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

@Composable
fun OtpInputScreenContent(
    onResendOtp: () -> Unit = {},
    onConfirmOtp: (otpCode: String) -> Unit = {},
    inCorrectOtpCode: Boolean = false,
    onOtpValueChange: (String) -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    var otpValue by remember { mutableStateOf("") }
    // Seconds left before resending is allowed. Starting at 60 keeps the button disabled for one
    // minute.
    var ticks by remember { mutableIntStateOf(60) }
    var timerVisible by remember { mutableStateOf(true) }
    var buttonIsEnabled by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so focus and the keyboard are requested once, when the screen first enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Counts down once per second; resending becomes available when it reaches zero
    LaunchedEffect(ticks) {
        delay(1.seconds)
        while (ticks > 0) {
            // Each change to ticks restarts this effect, so every decrement is followed by a fresh
            // one-second delay, and setting ticks back to 60 on resend starts a new countdown.
            ticks--
            if (ticks == 0) {
                timerVisible = false
                buttonIsEnabled = true
                // Stops at zero so ticks never goes negative. From then on, the button is enabled
                // and shows the resend label instead of the timer.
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
            OtpInput(
                modifier = Modifier
                    .focusRequester(focusRequester),
                value = otpValue,
                onValueChange = {
                    otpValue = it
                    if (otpValue.length >= 5) {
                        // Reaching the 5-character length confirms instead of reporting the
                        // change. Any further edit while at 5 or more characters confirms again.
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
            // Takes up the remaining height, pushing the button to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Column {
                PrimaryNextButton(
                    enabled = buttonIsEnabled,
                    text = if (timerVisible) {
                        // ticks fills the placeholder in the timer text, so the label updates each
                        // second.
                        stringResource(id = R.string.resend_otp_timer, ticks)
                    } else {
                        stringResource(id = R.string.resend_otp_btn)
                    }
                ) {
                    // This check keeps taps during the countdown from resending. A resend clears
                    // the entered code and restarts the 60-second timer.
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
