/*
 * Shows the R.string.machine text in the theme's primary content color and headlineNormal style,
 * so the wording follows the device locale and the look follows AppTheme.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun AboutCarTitle() {
    Text(
        text = stringResource(id = R.string.machine),
        color = AppTheme.colorScheme.contentPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headlineNormal
    )
}
