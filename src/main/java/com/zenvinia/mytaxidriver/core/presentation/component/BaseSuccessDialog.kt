/*
 * Shows a modal success dialog in Compose. When visible is true it renders a rounded card with a
 * success icon, the given message and a full-width OK button; when false it emits nothing. The
 * caller owns visibility: the dialog never hides itself, so the caller's onDismiss and
 * onPositiveClick must clear its visible state for it to close.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

/**
 * Every parameter has a default, so a bare call composes nothing because visible defaults to
 * false.
 */
@Composable
fun BaseSuccessDialog(
    visible: Boolean = false,
    successMessage: String = "",
    onPositiveClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Skipping Dialog when visible is false removes the window from composition; setting it back
    // to true creates a fresh dialog.
    if (visible) {
        // Back presses and outside taps go to onDismiss. With usePlatformDefaultWidth set, the
        // platform caps the width, so fillMaxWidth below fills that capped width rather than the
        // whole screen.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = true)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppTheme.colorScheme.backgroundPrimary,
                        RoundedCornerShape(24.dp)
                    )
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Padding comes after size, background and border, so the 10dp inset shrinks the
                // drawable's area to 36dp inside the 56dp framed box. A null contentDescription
                // leaves the message text to carry the meaning.
                Image(
                    painter = painterResource(R.drawable.ic_diagnostic_success),
                    contentDescription = null,
                    modifier = Modifier
                        .size(56.dp)
                        .background(
                            AppTheme.colorScheme.backgroundSecondary,
                            RoundedCornerShape(12.dp)
                        )
                        .border(
                            1.dp,
                            AppTheme.colorScheme.outlineSecondary,
                            RoundedCornerShape(12.dp)
                        )
                        .padding(10.dp)
                )
                HeightSpacer(24.dp)
                Text(
                    text = successMessage,
                    color = AppTheme.colorScheme.contentPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodySmall
                )
                HeightSpacer(24.dp)
                // The button only calls onPositiveClick and does not call onDismiss, so the caller
                // must hide the dialog in that handler too.
                TextButton(
                    onClick = onPositiveClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colorScheme.buttonSecondaryDefault
                    ),
                    content = {
                        Text(
                            text = stringResource(id = R.string.ok),
                            style = AppTheme.typography.titleMedium
                        )
                    }
                )
            }
        }
    }
}

/**
 * The preview passes only visible, so the empty default message shows just the icon and button.
 */
@PreviewLightDark
@Composable
private fun BaseSuccessDialogPrev() {
    DriverAppPreviewTheme {
        BaseSuccessDialog(visible = true)
    }
}
