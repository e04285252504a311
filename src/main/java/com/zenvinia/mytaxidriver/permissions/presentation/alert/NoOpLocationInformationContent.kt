/*
 * Shows the location information content with a confirmation callback that ignores the tap.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.alert

import androidx.compose.runtime.Composable

internal val NoOpLocationInformationContent: @Composable () -> Unit = {
    LocationInformationContent(
        onConfirmation = {},
    )
}
