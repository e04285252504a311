/*
 * Shows a masked numeric code field with an OK button and reports every edit and tap to the
 * caller; it neither checks the code nor closes itself.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * Asks for the code that opens the host settings; every change of the code goes to onCodeChange.
 */
@Composable
fun HostSettingsDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onCodeChange: (String) -> Unit
) {
    // Local to this composition, so the field is empty each time the dialog is shown again.
    var code by remember { mutableStateOf("") }
    // Back presses and outside taps call onDismissRequest; the dialog stays until the caller stops
    // composing it.
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colorScheme.backgroundPrimary, RoundedCornerShape(12.dp))
                .padding(16.dp)
        ) {
            // Input is not filtered: the NumberPassword option asks for a digit keyboard, and
            // whatever text arrives is stored and forwarded.
            OutlinedTextField(
                value = code,
                onValueChange = {
                    code = it
                    onCodeChange(it)
                },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            )
            // onConfirm gets no argument, so the caller must use the last value sent to
            // onCodeChange; for example, typing 1, 2, 3 sends "1", "12" and "123" before the tap.
            TextButton(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.ok), color = AppTheme.colorScheme.contentPrimary)
            }
        }
    }
}
