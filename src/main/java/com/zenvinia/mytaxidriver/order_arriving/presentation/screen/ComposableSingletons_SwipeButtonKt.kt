/*
 * Renders SwipeButton with a fixed label, then the MaterialTheme error and errorContainer colors,
 * then four background colors and true as the last argument. Its colors come from MaterialTheme,
 * unlike the AppTheme colors used by the other slots.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$SwipeButtonKt` {

    internal val lambda_1: @Composable () -> Unit = {
        SwipeButton(
            Modifier,
            {},
            "Tugatish",
            MaterialTheme.colorScheme.error,
            MaterialTheme.colorScheme.errorContainer,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            true
        )
    }
}
