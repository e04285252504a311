/*
 * Holds one shared composable: the notification denial content, whose confirmation does nothing.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.alert

import androidx.compose.runtime.Composable

object `ComposableSingletons$PermissionDenialDialogKt` {

    internal val lambda_1: @Composable () -> Unit = NoOpNotificationDenialContent
}
