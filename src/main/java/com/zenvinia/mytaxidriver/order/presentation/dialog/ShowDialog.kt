package com.zenvinia.mytaxidriver.order.presentation.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * Which dialog an order screen shows.
 */
enum class ShowDialog {
    OrderFinished,
    ClientOnBoard,
}

/**
 * Asks whether the order is finished; confirm goes on to the finish screen.
 */
@Composable
fun ShowOrderFinishedDialog(onCancel: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onCancel,
        containerColor = AppTheme.colorScheme.backgroundPrimary,
        text = { Text(stringResource(R.string.finish_description), color = AppTheme.colorScheme.contentPrimary) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.endOrder)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) } },
    )
}

/**
 * Reminds the driver to swipe "client on board" once the client is in the car.
 */
@Composable
fun ShowClientOnBoardDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = AppTheme.colorScheme.backgroundPrimary,
        text = { Text(stringResource(R.string.clientInTheCar), color = AppTheme.colorScheme.contentPrimary) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
    )
}
