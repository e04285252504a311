/*
 * Draws a row of equal-width progress bars for a story's sub-stories, spaced 4dp apart, in
 * AppTheme colours.
 */
package com.zenvinia.mytaxidriver.story.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * One bar per sub-story: those before currentPosition are full, the current one shows progress,
 * the later ones are empty.
 */
@Composable
fun StoriesIndicators(count: Int, currentPosition: Int, progress: Float) {
    // fillMaxWidth on the row and weight(1f) on every bar share the width left after the 4dp gaps
    // equally, so more sub-stories mean shorter bars.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // For example, count 4, currentPosition 1 and progress 0.3 give bars of 1, 0.3, 0 and 0. A
        // currentPosition of count or more fills every bar, a negative one leaves all empty, and
        // count 0 draws nothing.
        repeat(count) { index ->
            LinearProgressIndicator(
                progress = {
                    if (index == currentPosition) progress else if (index < currentPosition) 1f else 0f
                },
                modifier = Modifier
                    .weight(1f)
                    .height(2.25.dp),
                color = AppTheme.colorScheme.buttonPrimary2,
                trackColor = AppTheme.colorScheme.backgroundPrimary,
                strokeCap = StrokeCap.Round
            )
        }
    }
}
