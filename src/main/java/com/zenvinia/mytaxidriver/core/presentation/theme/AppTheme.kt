/*
 * Each property reads a composition local, so it returns the value provided nearest above the
 * caller; icons come from a plain object instead.
 */
package com.zenvinia.mytaxidriver.core.presentation.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Reads the values provided by DriverAppTheme / DriverAppPreviewTheme.
 */
object AppTheme {
    val colorScheme: AppColorScheme
        @Composable @ReadOnlyComposable get() = LocalAppColorScheme.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    val shape: AppShape
        @Composable @ReadOnlyComposable get() = LocalAppShape.current

    val size: AppSize
        @Composable @ReadOnlyComposable get() = LocalAppSize.current

    val icon = AppIcon
}

object AppIcon {
    val SearchIcon: ImageVector = Icons.Default.Search
}
