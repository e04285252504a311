/*
 * Shows a confirmation dialog before an order is cancelled, using the theme's background and text
 * colours. Every way out of it ends in the one onDismiss callback.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * Asks again before cancelling; both buttons close it through onDismiss.
 */
@Composable
fun CancelDialogScreen(onDismiss: () -> Unit) {
    // The outside tap, the confirm button and the back button all run the same lambda, so the
    // caller can't tell from this dialog which one was used.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = AppTheme.colorScheme.backgroundPrimary,
        text = { Text(stringResource(R.string.doYouWantCancel), color = AppTheme.colorScheme.contentPrimary) },
        confirmButton = {
            TextButton(onClick = onDismiss) {
                // Confirm slot, labelled cancelOrder.
                Text(stringResource(R.string.cancelOrder), color = AppTheme.colorScheme.contentPrimary, textAlign = TextAlign.Center, style = AppTheme.typography.titleSmall)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Dismiss slot, labelled back.
                Text(stringResource(R.string.back), color = AppTheme.colorScheme.contentPrimary, textAlign = TextAlign.Center, style = AppTheme.typography.titleSmall)
            }
        },
    )
}
