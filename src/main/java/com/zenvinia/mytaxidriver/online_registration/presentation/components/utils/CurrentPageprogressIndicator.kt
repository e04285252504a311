/*
 * Draws a full-width strip of count equal rounded bars showing progress through pages: every bar
 * up to and including currentPage gets buttonPrimary, and the rest get backgroundTertiary.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme

@Composable
fun CurrentPageProgressIndicator(
    count: Int = 0,
    currentPage: Int = 0
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The index is zero-based: count = 4 with currentPage = 1 fills bars 0 and 1 and leaves 2
        // and 3 empty, and a negative currentPage fills none.
        repeat(count) { i ->
            val color = if (currentPage >= i) {
                AppTheme.colorScheme.buttonPrimary
            } else {
                AppTheme.colorScheme.backgroundTertiary
            }
            // Padding comes before background, so each 4dp inset stays uncolored and neighbouring
            // bars are separated by an 8dp gap.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .padding(horizontal = 4.dp)
                    .background(
                        color = color,
                        shape = CircleShape
                    )
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun CurrentPageProgressIndicatorPreview() {
    DriverAppPreviewTheme(
        darkTheme = false
    ) {
        // count defaults to 0, so no bars are drawn and only the padded background row shows.
        CurrentPageProgressIndicator()
    }
}
