/*
 * Keeps composable lambdas as vals of a single object, so each lambda is created once when the
 * object is first used and is then shared.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

internal object ComposableSingletonsOrderDrivingScreenKt {
    // Reads the hidden sheet shape and discards the result
    val `lambda-1`: @Composable () -> Unit = {
        BottomSheetDefaults.HiddenShape
    }
    val `lambda-2`: @Composable () -> Unit = {
        BottomSheetDefaults.HiddenShape
    }
    /**
     * Draws the driving time section with an empty time string, so only the on-the-way label has
     * visible text.
     */
    val `lambda-3`: @Composable () -> Unit = { DrivingTimeSection("") }
}
