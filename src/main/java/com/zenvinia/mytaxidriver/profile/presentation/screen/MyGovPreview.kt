/*
 * Renders MyGovWebContent alone inside DriverAppTheme, with no surrounding screen.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import androidx.compose.runtime.Composable

import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme

@Composable
fun MyGovPreview() {
    DriverAppTheme {
        MyGovWebContent()
    }
}
