/*
 * Shows a money-transfer form with a driver ID field, an amount field and a submit button, and
 * passes a checked ID and amount up through onTransfer. Field text and the amount-error flag live
 * in local state that rememberSaveable restores after recreation. The driver lookup error comes
 * from the caller as driverError, and any edit clears it through onErrorClear. On first
 * composition the ID field takes focus and the keyboard opens. Submitting enforces a minimum of
 * 3000 before onTransfer runs.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.common.isNumeric
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton2
import com.zenvinia.mytaxidriver.wallet.presentation.components.WalletTextField
import com.zenvinia.mytaxidriver.wallet.util.DecimalFormatVisualTransformation

@Composable
fun MoneyTransferContent(
    onTransfer: (id: String, amount: String) -> Unit = { _, _ -> },
    driverError: String = "",
    onErrorClear: () -> Unit = {}
) {

    // The same requester is kept across recompositions so the LaunchedEffect below and the ID
    // field refer to one object.
    val focusRequester by remember { mutableStateOf(FocusRequester()) }
    val keyboardController = LocalSoftwareKeyboardController.current

    var driverId by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        // The initial selection is a collapsed cursor at position 0 of the empty text.
        mutableStateOf(TextFieldValue("", TextRange(""?.length ?: 0)))
    }

    var amount by rememberSaveable {
        mutableStateOf("")
    }

    var invalidAmount by rememberSaveable {
        mutableStateOf(false)
    }

    // Keyed on Unit, this runs once when the form enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppTheme.colorScheme.backgroundPrimary)
                .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1 lets the fields take the spare height, which pushes the button to the bottom.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            // An edit longer than 6 characters or not numeric is dropped and the old text stays.
            // Accepted text gets its cursor at the end. Every keystroke, even a rejected one,
            // clears a pending driverError.
            WalletTextField(
                modifier = Modifier.focusRequester(focusRequester),
                value = driverId.text,
                onValueChange = { id ->
                    if (id.length <= 6 && id.isNumeric()) driverId = TextFieldValue(id, TextRange(id.length))
                    if (driverError.isNotEmpty()) onErrorClear()
                },
                label = stringResource(id = R.string.driver_id),
                isError = driverError == "driver_not_found",
                errorText = stringResource(id = R.string.driver_not_found)
            )
            HeightSpacer(height = 16.dp)
            // Leading zeros are stripped, so "0500" becomes "500", and a lone "0" stays as typed.
            WalletTextField(
                value = amount,
                onValueChange = {
                    if (it.length <= 6 && it.isNumeric()) amount = if (it != "0") it.trimStart('0') else it
                    if (driverError.isNotEmpty()) onErrorClear()
                    if (invalidAmount) invalidAmount = false
                },
                label = stringResource(id = R.string.summa),
                visualTransformation = DecimalFormatVisualTransformation(),
                isError = invalidAmount,
                errorText = stringResource(R.string.min_transfer_amount)
            )
        }
        // imePadding keeps the button above the open keyboard. Because leading zeros are stripped,
        // four or more digits means at least 1000. "999" leaves the button disabled, while "1500"
        // enables it but fails the 3000 check on click and shows the min-transfer error.
        PrimaryNextButton2(
            modifier = Modifier.imePadding(),
            enabled =
                driverId.text.isNotBlank() &&
                    amount.length >= 4 &&
                    driverError != "driver_not_found",
            text =
                stringResource(
                    id =
                        if (driverError != "driver_not_found") {
                            // While the driver_not_found error is active, the button label changes
                            // to that error text.
                            R.string.next
                        } else {
                            R.string.driver_not_found
                        }
                ),
            onClick = {
                keyboardController?.hide()

                invalidAmount = amount.toInt() < 3000
                if (!invalidAmount) onTransfer(driverId.text, amount)
            }
        )
    }
}

/**
 * Renders the form with its default no-op callbacks and an empty driverError.
 */
@PreviewLightDark
@Composable
private fun MoneyTransferPreview() {
    DriverAppPreviewTheme { MoneyTransferContent() }
}
