package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.presentation.settings.HostSettingsActivity
import com.zenvinia.mytaxidriver.online_registration.common.FirebaseEvent
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.HostSettingsDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.PhoneNumberInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.TermsAndConditionsText

@Composable
fun PhoneNumberInputScreenContent(
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onNextClick: (text: String) -> Unit = {},
) {
    val context = LocalContext.current

    var phoneNumber by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue("", TextRange(0)))
    }
    // Saved alongside phoneNumber so both survive recreation together. The button is enabled only
    // at exactly 9 characters, which equals maxLength.
    var buttonIsEnabled by rememberSaveable { mutableStateOf(phoneNumber.text.length == 9) }
    // Uses plain remember, so the dialog closes after a configuration change.
    var hostSettingsDialogState by remember { mutableStateOf(false) }

    val manager = LocalFocusManager.current
    val textFieldFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so this runs once each time the screen enters composition. Focus is requested
    // before showing the keyboard so that input goes to the phone field.
    LaunchedEffect(Unit) {
        textFieldFocusRequester.requestFocus()
        keyboardController?.show()
    }

    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colorScheme.backgroundPrimary)
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = 16.dp),
        ) {
            HeightSpacer(44.dp)
            Text(
                text = stringResource(id = R.string.log_in),
                modifier = Modifier
                    .padding(start = 4.dp),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                ),
            )
            HeightSpacer(8.dp)
            Text(
                text = stringResource(id = R.string.input_phone_number),
                modifier = Modifier
                    .padding(start = 4.dp),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                ),
            )
            HeightSpacer(24.dp)
            // Every edit is rebuilt with the cursor at the end of the text, so any selection or
            // mid-text cursor position reported by the field is dropped. The "+998" prefix is only
            // displayed and is never part of phoneNumber.text.
            PhoneNumberInput(
                modifier = Modifier.focusRequester(textFieldFocusRequester),
                value = phoneNumber,
                onValueChange = {
                    phoneNumber = TextFieldValue(it.text, TextRange(it.text.length))
                    buttonIsEnabled = phoneNumber.text.length == 9
                    if (buttonIsEnabled) {
                        // This fires on every change that leaves the text at 9 characters, not
                        // only the first time that length is reached.
                        FirebaseEvent.sendSimpleEvent("d_enter_phone_number_auth")
                        keyboardController?.hide()
                    }
                },
                maxLength = 9,
                leadingText = "+998",
                onClick = {
                    textFieldFocusRequester.requestFocus()
                    keyboardController?.show()
                },
            )
            // Takes the leftover height so the terms and button stay at the bottom, above the
            // keyboard because of imePadding.
            Spacer(modifier = Modifier.weight(1f))
            Column {
                TermsAndConditionsText(
                    onTermsClick = onTermsClick,
                    onOfferClick = onPrivacyClick,
                )
                HeightSpacer(24.dp)
                // The click is checked against buttonIsEnabled again, so it never submits an
                // incomplete number even if the button reports a click.
                PrimaryNextButton(
                    enabled = buttonIsEnabled,
                    text = stringResource(id = R.string.login_or_registration),
                    onClick = {
                        if (buttonIsEnabled) {
                            // Only the 9 local characters are passed on, without the "+998"
                            // prefix.
                            onNextClick(phoneNumber.text)
                            keyboardController?.hide()
                            manager.clearFocus()
                        }
                    },
                )
                HeightSpacer(height = 16.dp)
            }
        }
        // Declared after the Column inside the Box, so it is drawn on top and takes touches in a
        // 96dp by 48dp strip below the status bar, 24dp in from the end edge.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // Hidden area: a long press toggles the host settings dialog
            Box(
                modifier = Modifier
                    .width(96.dp)
                    .fillMaxHeight()
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onLongPress = {
                                hostSettingsDialogState = !hostSettingsDialogState
                            },
                        )
                    },
            )
            WidthSpacer(24.dp)
        }
    }
    if (hostSettingsDialogState) {
        // onDismissRequest does nothing, so the dialog closes only through confirm or an exact
        // "8686" code.
        HostSettingsDialog(
            onDismissRequest = {},
            onConfirm = { hostSettingsDialogState = !hostSettingsDialogState },
            onCodeChange = {
                if (it == "8686") {
                    // The cast requires this screen to be hosted in RegistrationActivity; any
                    // other host throws ClassCastException here.
                    hostSettingsDialogState = !hostSettingsDialogState
                    (context as RegistrationActivity).startActivity(Intent(context, HostSettingsActivity::class.java))
                }
            },
        )
    }
}

@PreviewLightDark
@Composable
fun PhoneNumberInputPreview() {
    DriverAppPreviewTheme {
        // Runs with the default no-op callbacks.
        PhoneNumberInputScreenContent()
    }
}
