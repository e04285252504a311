/*
 * Renders ErrorDialogScreen with a no-op callback and a fixed sample string.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.runtime.Composable

object `ComposableSingletons$ErrorDialogScreenKt` {

    internal val lambda_1: @Composable () -> Unit = {
        ErrorDialogScreen({}, "sdcdc")
    }
}
