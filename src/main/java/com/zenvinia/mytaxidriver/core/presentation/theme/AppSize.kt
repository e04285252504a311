/*
 * Four size tokens read through AppTheme.size.
 */
package com.zenvinia.mytaxidriver.core.presentation.theme

import androidx.compose.ui.unit.Dp

data class AppSize(
    val large: Dp,
    val medium: Dp,
    val default: Dp,
    val small: Dp
)
