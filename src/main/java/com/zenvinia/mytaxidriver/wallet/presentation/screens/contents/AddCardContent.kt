/*
 * Collects a card number and an expiry date, stores each only if it passes isNumeric and stays
 * within its length limit, and passes both to onAddCard. On first composition the card number
 * field gets focus. After 16 characters, focus moves on to the expiry field, and after 4 expiry
 * characters the keyboard is hidden. The Next button is enabled by isValid, and the click checks
 * it again before calling the callback.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.currentOrThrow

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.common.isNumeric
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton2
import com.zenvinia.mytaxidriver.wallet.presentation.components.WalletTextField
import com.zenvinia.mytaxidriver.wallet.util.CardExpiryDateVisualTransformation
import com.zenvinia.mytaxidriver.wallet.util.CardNumberVisualTransformation

@Composable
fun AddCardContent(onAddCard: (String, String) -> Unit = { _, _ -> }) {
    // currentOrThrow fails when no software keyboard controller is provided, so this composable
    // needs one to be present.
    val keyboardController = LocalSoftwareKeyboardController.currentOrThrow
    val focusManager = LocalFocusManager.current

    // Remembered so that the requester attached to the card number field below is the same one the
    // LaunchedEffect focuses.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    // TextFieldValue.Saver keeps the text and selection across configuration changes, but only the
    // text is handed to the field.
    var cardNumber by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }
    var cardExpiryDate by rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, so it runs once when first composed and not on later recompositions.
    LaunchedEffect(Unit) {
        focusRequester.value.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .padding(16.dp)
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        WalletTextField(
            modifier = Modifier.focusRequester(focusRequester.value),
            value = cardNumber.text,
            onValueChange = {
                if (it.length <= 16 && it.isNumeric()) {
                    // The cursor is placed at the end of the accepted text; for example, "4111"
                    // gets selection 4.
                    cardNumber = TextFieldValue(it, selection = TextRange(it.length))
                }
                if (it.length >= 16) {
                    // This check is separate from acceptance, so a 17th character is rejected but
                    // still moves focus, while exactly 16 characters are stored and then focus
                    // moves on.
                    focusManager.moveFocus(FocusDirection.Next)
                }
            },
            label = stringResource(id = R.string.card_number),
            visualTransformation = CardNumberVisualTransformation(),
        )
        HeightSpacer(height = 16.dp)
        WalletTextField(
            value = cardExpiryDate,
            onValueChange = {
                if (it.length <= 4 && it.isNumeric()) {
                    // Kept as a plain String of up to four characters; only the display is shaped
                    // by the visual transformation.
                    cardExpiryDate = it
                }
                if (it.length >= 4) {
                    // Reaching four characters ends entry by hiding the keyboard and dropping
                    // focus from every field.
                    keyboardController.hide()
                    focusManager.clearFocus()
                }
            },
            label = stringResource(id = R.string.month_year),
            visualTransformation = CardExpiryDateVisualTransformation(),
        )
        // Takes up the remaining height so the button sits at the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        PrimaryNextButton2(
            modifier = Modifier,
            enabled = isValid(cardNumber.text, cardExpiryDate),
            text = stringResource(id = R.string.next),
            onClick = {
                if (isValid(cardNumber.text, cardExpiryDate)) {
                    // Guarded by isValid, so the callback only gets values that meet both length
                    // minimums.
                    onAddCard(cardNumber.text, cardExpiryDate)
                }
            },
        )
    }
}

/**
 * The fields accept at most 16 and 4 characters, so these minimums act as exact lengths; for
 * example, "4111111111111111" with "1225" passes.
 */
private fun isValid(cardNumber: String, cardExpiryDate: String): Boolean {
    return cardNumber.length >= 16 && cardExpiryDate.length >= 4
}

@PreviewLightDark
@Composable
private fun AddCardPreview() {
    // No callback is passed, so the default does nothing when Next is pressed.
    DriverAppPreviewTheme {
        AddCardContent(

        )
    }
}
