/*
 * Holds one composable lambda that shows CurrentPageProgressIndicator with the fixed arguments 5
 * and 3.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCurrentPageprogressIndicatorKt {
    internal var `lambda-1`: @Composable () -> Unit = {
        CurrentPageProgressIndicator(5, 3)
    }
}
