/*
 * Draws a fixed 96 by 126 dp box with 16 dp rounded corners in the theme's cover surface color,
 * shown as a placeholder item inside a lazy list.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * The LazyItemScope receiver means this can only be called from a lazy list item's content.
 */
@Composable
internal fun LazyItemScope.MessagesTabPlaceholder() {
    Box(
        modifier = Modifier
            .width(96.dp)
            .height(126.dp)
            .background(
                color = AppTheme.colorScheme.coversSurfaceGBase,
                shape = RoundedCornerShape(16.dp)
            )
    )
}
