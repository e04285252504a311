/*
 * Keeps fixed composable slot contents as top-level lambdas, each created once and reused: an info
 * heading, a themed back arrow and a slot that draws nothing.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * The text and style are read from string resources and the app theme during composition, so they
 * follow the current locale and theme.
 */
internal val infoText: @Composable (() -> Unit) = {
    Text(
        text = stringResource(id = R.string.order_history_info),
        color = AppTheme.colorScheme.contentPrimary,
        style = AppTheme.typography.headlineNormal
    )
}

/**
 * Unlike the details-screen icon, this tint comes from the theme's color scheme.
 */
internal val backIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back icon",
        tint = AppTheme.colorScheme.contentPrimary
    )
}

// Placeholder slot that renders nothing
internal val empty: @Composable (() -> Unit) = {}
