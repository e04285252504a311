/*
 * Shows the denial content fixed to the notification permission type, with an empty confirmation
 * callback, so no action needs wiring.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.alert

import androidx.compose.runtime.Composable
import com.zenvinia.mytaxidriver.permissions.utils.PermissionDenialType

internal val NoOpNotificationDenialContent: @Composable () -> Unit = {
    PermissionDenialContent(
        deniedPermissionType = PermissionDenialType.NOTIFICATION,
        onConfirmation = {},
    )
}
