/*
 * Holds two composable lambdas. Each one reads `BottomSheetDefaults.HiddenShape` and throws the
 * value away, so neither draws anything.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

internal object ComposableSingletonsOrderDepartureScreen {
    val lambda1: @Composable() () -> Unit =
        @Composable { BottomSheetDefaults.HiddenShape }
    val lambda2: @Composable() () -> Unit =
        @Composable { BottomSheetDefaults.HiddenShape }
}
