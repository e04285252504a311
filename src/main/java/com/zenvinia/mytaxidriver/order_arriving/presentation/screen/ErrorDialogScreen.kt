/*
 * Shows an error dialog with a fixed title and the caller's text; it closes only through
 * onDismiss.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * Shows an error text; the button and an outside tap both call onDismiss.
 */
@Composable
fun ErrorDialogScreen(onDismiss: () -> Unit, textContent: String) {
    // The title comes from resources and the body from textContent. The OK text takes no explicit
    // colour, unlike the other two texts.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = AppTheme.colorScheme.backgroundPrimary,
        title = { Text(stringResource(R.string.error), color = AppTheme.colorScheme.contentPrimary) },
        text = { Text(textContent, color = AppTheme.colorScheme.contentPrimary) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
    )
}
