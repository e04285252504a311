package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.PhoneNumberInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.CurrentPageProgressIndicator

@Composable
fun SelfEmploymentPhoneNumberScreenContent(
    onNextClick: (String) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // TextFieldValue.Saver keeps both the text and the cursor through rotation and process
    // recreation, which plain remember would lose.
    var phoneNumber by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue("", TextRange(0)))
    }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    //for opening keyboard automatically
    LaunchedEffect(Unit) {
        // This runs after the first composition, so the focusRequester modifier below is already
        // attached. With the Unit key it runs once each time the screen enters composition.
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
            // Each edit puts the cursor back at the end of the text, so any selection the user
            // makes is dropped. Reaching 9 characters hides the keyboard, so clearing the field
            // has to focus it and show the keyboard again.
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


            // The weighted spacer pushes the progress indicator and the button to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            CurrentPageProgressIndicator(count = 4, currentPage = 3)
            Spacer(modifier = Modifier.height(4.dp))
            val continueText = stringResource(R.string.continue_)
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

@PreviewLightDark
@Composable
private fun PhoneNumberPreview() {
    DriverAppPreviewTheme {
        SelfEmploymentPhoneNumberScreenContent()
    }
}
