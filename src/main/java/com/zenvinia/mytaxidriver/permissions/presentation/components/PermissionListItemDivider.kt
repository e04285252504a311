/*
 * Draws a 1dp horizontal divider in the theme's outlineSecondary color, inset 12dp on both sides.
 * It takes no modifier, so its size and inset are the same for every caller.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun PermissionListItemDivider() {
    HorizontalDivider(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        thickness = 1.dp,
        color = AppTheme.colorScheme.outlineSecondary
    )
}
