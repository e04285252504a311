/*
 * Renders the SMS confirmation screen: a numeric code field, a resend button and a countdown that
 * decides when resending is allowed. SmsConfirmationContent keeps the typed code, the remaining
 * seconds and a timer-visible flag in remembered state. Three LaunchedEffects focus the field,
 * tick the countdown and react to each code change. Input passes through the onValueChange filter
 * into smsCode, and once its length reaches smsCodeSize the code goes to confirmSms. The resend
 * button works only after the countdown has hidden itself; pressing it restarts the countdown and
 * calls onResend.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.common.isNumeric
import com.zenvinia.mytaxidriver.wallet.util.formatTimerTime
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * errorType is compared as a string: only "permission_denied" paints the field red, while any
 * non-empty value is passed to clearState on the next code change.
 */
@Composable
fun SmsConfirmationContent(
    confirmSms: (String) -> Unit = {},
    onResend: () -> Unit = {},
    phone: String = "",
    smsCodeSize: Int = 6,
    timeoutMillis: Int = 60_000,
    errorType: String = "",
    clearState: () -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    var smsCode by remember { mutableStateOf("") }
    // Holds whole seconds left; integer division drops the remainder, so 60_000 gives 60 and 1_500
    // gives 1.
    var time by remember { mutableIntStateOf(timeoutMillis / 1000) }
    // True while the countdown runs, which is also when the resend button does nothing.
    var isShow by remember { mutableStateOf(true) }

    // Focuses the code field once, when the screen first enters composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Counts down once per second and hides the timer when it reaches zero.
    LaunchedEffect(time) {
        delay(1.seconds)
        while (true) {
            // Changing time changes this effect's key, so Compose cancels this run and launches a
            // new one after recomposition. Each run therefore normally makes one decrement after
            // its one-second delay.
            time -= 1
            if (time == 0) {
                isShow = false
                // cancel() ends this coroutine so the countdown stops at zero. A later resend
                // resets time, which changes the key and starts a fresh count, for example from 60
                // down to 0 again.
                cancel()
            }
            delay(1.seconds)
        }
    }

    // Runs on first composition and after every accepted edit, so a non-empty errorType is cleared
    // as soon as the code changes, and also right away at start.
    LaunchedEffect(smsCode) {
        if (errorType.isNotEmpty()) clearState()
        // With smsCodeSize 6, typing the sixth digit hides the keyboard and submits. The input
        // filter keeps the length from ever going past smsCodeSize.
        if (smsCode.length == smsCodeSize) {
            keyboard?.hide()
            confirmSms(smsCode)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeightSpacer(156.dp)
        Text(
            text = stringResource(R.string.sms_confirmation_code),
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.titleLarge,
        )
        Text(
            text = stringResource(R.string.sent_to, phone),
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.titleSmall,
        )
        HeightSpacer(32.dp)

        // Edits longer than smsCodeSize or failing isNumeric are dropped and leave smsCode
        // unchanged. The modifier carries this screen's FocusRequester alongside the section's
        // own.
        SmsCodeTextFieldSection(
            modifier = Modifier.focusRequester(focusRequester),
            smsCode = smsCode,
            isError = errorType == "permission_denied",
            onValueChange = { if (it.length <= smsCodeSize) if (it.isNumeric()) smsCode = it },
        )
        HeightSpacer(24.dp)
        Button(
            onClick = {
                if (!isShow) {
                    // Reached only after the countdown has hidden itself. Restoring the timer and
                    // resetting time to the full timeout restarts the countdown effect before
                    // onResend asks for a new code.
                    isShow = true
                    time = timeoutMillis / 1000
                    onResend()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = when (isShow) {
                    true -> AppTheme.colorScheme.coversSurfaceGLow
                    else -> AppTheme.colorScheme.backgroundOthersInverse
                },
            ),
        ) {
            Text(
                text = when (isShow) {
                    // While counting, shows the remaining seconds through formatTimerTime;
                    // otherwise shows the plain resend prompt.
                    true -> stringResource(R.string.resend_code, formatTimerTime(timeInSeconds = time))
                    else -> stringResource(R.string.sms_code_resend)
                },
                color = when (isShow) {
                    true -> AppTheme.colorScheme.contentTertiary
                    else -> AppTheme.colorScheme.contentInverse
                },
                style = AppTheme.typography.titleSmall,
            )
        }
    }
}

@Composable
private fun SmsCodeTextFieldSection(
    smsCode: String = "",
    isError: Boolean = false,
    onValueChange: (String) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Both this requester and the caller's one end up chained on the same TextField modifier, and
    // each requests focus on first composition.
    val focusRequester = remember { FocusRequester() }
    var isFocused by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // All container and indicator colours are transparent, so the only visible frame is the
    // rounded border drawn by the modifier chain.
    TextField(
        value = smsCode,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.75.dp,
                color = when {
                    // The error colour takes priority over focus, so a rejected code stays red
                    // even while the field is focused.
                    isError -> AppTheme.colorScheme.contentColorFulNegative
                    isFocused -> AppTheme.colorScheme.contentPrimary
                    else -> AppTheme.colorScheme.backgroundSecondary
                },
                shape = RoundedCornerShape(12.dp),
            )
            .onFocusChanged { isFocused = it.isFocused },
        textStyle = AppTheme.typography.titleLarge.copy(fontWeight = FontWeight(600)),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.colors(
            focusedTextColor = if (isError) {
                AppTheme.colorScheme.contentColorFulNegative
            } else {
                AppTheme.colorScheme.contentPrimary
            },
            unfocusedTextColor = if (isError) {
                AppTheme.colorScheme.contentColorFulNegative
            } else {
                AppTheme.colorScheme.contentPrimary
            },
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
            cursorColor = AppTheme.colorScheme.contentPrimary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
        ),
    )
}

/**
 * Shows the screen with default arguments in light and dark themes: an empty phone, a six-digit
 * code and a 60-second timer.
 */
@PreviewLightDark
@Composable
private fun SmsConfirmationPreview() {
    DriverAppPreviewTheme {
        SmsConfirmationContent()
    }
}
