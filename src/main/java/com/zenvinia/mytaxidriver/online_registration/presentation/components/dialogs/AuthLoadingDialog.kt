/*
 * Shows a blocking progress dialog while the caller passes true, and removes it by composing
 * nothing when the caller passes false.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * A spinner over the screen while isLoading; it cannot be dismissed by the user.
 */
@Composable
fun AuthLoadingDialog(isLoading: Boolean) {
    if (isLoading) {
        // With an empty onDismissRequest and both dismiss flags off, back presses and outside taps
        // do nothing; only isLoading turning false hides the dialog.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            // A 48dp circle around a 24dp spinner leaves 12dp of background on every side.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(color = AppTheme.colorScheme.backgroundSecondary, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Indeterminate: no progress value is passed, so it spins until the dialog is
                // removed.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = AppTheme.colorScheme.contentTertiary,
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            }
        }
    }
}
