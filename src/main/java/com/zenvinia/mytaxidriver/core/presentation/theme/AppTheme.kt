package com.zenvinia.mytaxidriver.core.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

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
}
