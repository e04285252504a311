/*
 * Renders MyGovScreen with no arguments and adds nothing of its own.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import androidx.compose.runtime.Composable

@Composable
fun MyGovPreviewScreen() {
    MyGovScreen()
}
