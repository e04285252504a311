/*
 * Provides two full-width horizontal dividers, each 1 dp thick in the theme's tertiary outline
 * colour, that differ only in their side inset.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun PhotoControlItemDivider() {
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        thickness = 1.dp,
        color = AppTheme.colorScheme.coversOutlineTertiary
    )
}

/**
 * Same as PhotoControlItemDivider except the horizontal inset is 16 dp instead of 12 dp, so each
 * end sits 4 dp further in.
 */
@Composable
fun ProfileItemDivider() {
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        thickness = 1.dp,
        color = AppTheme.colorScheme.coversOutlineTertiary
    )
}
