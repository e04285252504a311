/*
 * Draws a small circular spinner badge while isLoading is true and nothing otherwise. It takes no
 * Modifier, so only the parent layout decides where it sits.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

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
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme

@Composable
fun BaseLoading(isLoading: Boolean) {
    if (isLoading) {
        // The 24.dp indicator is centered in the 48.dp circle, which leaves a 12.dp band of
        // backgroundSecondary on every side.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = AppTheme.colorScheme.backgroundSecondary,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // With no progress value the indicator spins indefinitely. The Round caps soften both
            // ends of the 2.dp arc.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = AppTheme.colorScheme.contentTertiary,
                strokeWidth = 2.dp,
                strokeCap = StrokeCap.Round
            )
        }
    }
}

@Composable
private fun BaseLoadingPreview() {
    // isLoading is forced to true below, because false would draw nothing to look at.
    DriverAppPreviewTheme {
        BaseLoading(isLoading = true)
    }
}
