/*
 * Holds three composable lambdas as top-level values, so each can be passed to any `@Composable ()
 * -> Unit` slot without creating a new lambda at that call site. Two draw theme-tinted icons, one
 * for help and one for alert. The third renders PinflInput.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * Help icon tinted with the theme's secondary content colour. The colour is read from AppTheme
 * during composition, so it follows the active theme.
 */
internal val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.help),
        contentDescription = "Pinfl help",
        tint = AppTheme.colorScheme.contentSecondary
    )
}

/**
 * Alert icon tinted with coversContentSecondary rather than the contentSecondary used by lambda1.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_alert),
        contentDescription = "Pinfl help",
        tint = AppTheme.colorScheme.coversContentSecondary
    )
}

/**
 * Renders PinflInput at a fixed 56dp height with the label given here.
 */
internal val lambda3: @Composable () -> Unit = {
    PinflInput(modifier = Modifier.height(56.dp), label = "JShShIR")
}
