/*
 * Holds one composable lambda that renders TermsAndConditionsText with two empty callbacks, so its
 * actions do nothing.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSpannableTextKt {
    internal var `lambda-1`: @Composable () -> Unit = {
        TermsAndConditionsText({}, {})
    }
}
