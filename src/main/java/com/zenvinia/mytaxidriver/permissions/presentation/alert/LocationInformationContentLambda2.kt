package com.zenvinia.mytaxidriver.permissions.presentation.alert

import androidx.compose.runtime.Composable

/**
 * Settings action is a no-op, so tapping it opens nothing.
 */
internal val LocationInformationContentLambda2: @Composable () -> Unit = {
    LocationInformationContent(
        onConfirmation = {},
    )
}
