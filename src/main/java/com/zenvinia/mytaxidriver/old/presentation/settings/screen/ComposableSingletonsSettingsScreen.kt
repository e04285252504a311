/*
 * Holds two composable lambdas: a bold, centered settings toolbar title drawn from a string
 * resource in the theme's tertiary-container text color, and a back-button image.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings.screen

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zenvinia.mytaxidriver.R

internal val lambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.settings_screen_toolbar),
        color = MaterialTheme.colorScheme.onTertiaryContainer,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
    )
}

/**
 * With a null contentDescription, accessibility services treat the image as decorative and
 * announce nothing for it.
 */
internal val lambda2: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.auth_back_btn),
        contentDescription = null,
    )
}
