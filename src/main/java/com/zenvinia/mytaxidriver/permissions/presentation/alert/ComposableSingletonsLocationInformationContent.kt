/*
 * Holds two shared composables: the background-location warning text, and location information
 * content whose confirmation does nothing.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.alert

import androidx.compose.runtime.Composable

object `ComposableSingletons$LocationInformationContentKt` {

    internal val lambda_1: @Composable () -> Unit = BackgroundLocationWarningPart1Text

    internal val lambda_2: @Composable () -> Unit = NoOpLocationInformationContent
}
