/*
 * Holds three composable slots for the order-arriving screen that emit no UI. Two of them only
 * read BottomSheetDefaults.HiddenShape and discard it, and the third has an empty body.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

object `ComposableSingletons$OrderArrivingScreenKt` {

    internal val lambda_1: @Composable () -> Unit = {
        BottomSheetDefaults.HiddenShape
    }

    internal val lambda_2: @Composable () -> Unit = {
        BottomSheetDefaults.HiddenShape
    }

    internal val lambda_3: @Composable () -> Unit = {
    }
}
