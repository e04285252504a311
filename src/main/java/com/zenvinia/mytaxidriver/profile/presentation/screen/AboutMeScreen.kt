/*
 * Shows an indeterminate loading spinner centred in a small circular badge, with colours taken
 * from the app theme.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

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
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun AuthLoadingDialog() {
    // A 48dp circle around a 24dp indicator leaves a 12dp ring on every side, and contentAlignment
    // keeps the spinner centred.
    Box(
        modifier = Modifier
            .size(48.dp)
            .background(color = AppTheme.colorScheme.backgroundSecondary, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator spins without end until the caller removes
        // it from composition.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = AppTheme.colorScheme.contentTertiary,
            strokeWidth = 2.dp,
            strokeCap = StrokeCap.Round
        )
    }
}
