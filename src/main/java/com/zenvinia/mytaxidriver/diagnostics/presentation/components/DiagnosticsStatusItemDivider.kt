/*
 * Draws a thin line in the diagnostics divider colour to separate rows.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R

@Composable
internal fun DiagnosticsDivider() {
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(
                horizontal = 16.dp
            ),
        color = colorResource(R.color.diagnostics_divider_background)
    )
}
