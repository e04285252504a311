/*
 * Shows a modal error dialog with a warning icon, the caller's message and one full-width button,
 * all colored from AppTheme. The dialog keeps no state of its own. It appears only while isVisible
 * is true, so the caller must clear that flag after either callback fires. Back press and outside
 * taps reach onDismiss through the Dialog's dismiss request, and the button reports through
 * onPositiveClick.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

@Composable
fun BaseErrorDialog(
    isVisible: Boolean = false,
    errorMessage: String = "",
    onPositiveClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // When this is false, nothing is emitted and the Dialog leaves composition, which is what
    // closes the window. Neither callback changes isVisible here.
    if (isVisible) {
        // usePlatformDefaultWidth keeps the platform's dialog width, so fillMaxWidth on the column
        // fills that width rather than the whole screen.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                usePlatformDefaultWidth = true
            )
        ) {
            // The background comes before the padding, so the rounded 24.dp surface also lies
            // under the 16.dp inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The padding comes last, inside the 56.dp tile's fill and border, so the drawable
                // is painted in 56 − 2×10 = 36.dp. The null contentDescription marks the icon as
                // decorative.
                Image(
                    painter = painterResource(R.drawable.ic_warning),
                    contentDescription = null,
                    modifier = Modifier
                        .size(56.dp)
                        .background(
                            color = AppTheme.colorScheme.backgroundSecondary,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = AppTheme.colorScheme.outlineSecondary,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(10.dp)
                )

                // The same 24.dp is used again below the message, so the icon, text and button sit
                // at matching gaps.
                HeightSpacer(24.dp)

                Text(
                    text = errorMessage,
                    color = AppTheme.colorScheme.contentPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodySmall
                )

                HeightSpacer(24.dp)

                // The click is passed straight through, so pressing does not hide the dialog
                // unless the caller clears isVisible.
                TextButton(
                    onClick = onPositiveClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colorScheme.buttonSecondaryDefault
                    )
                ) {
                    // The label is a fixed literal and stays the same whatever errorMessage holds.
                    Text(
                        text = "Изменить заказ",
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.titleMedium
                    )
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
fun BaseErrorDialogPrev() {
    DriverAppPreviewTheme {
        // isVisible must be set to true here, because its default of false would render nothing.
        BaseErrorDialog(isVisible = true)
    }
}
