/*
 * Shared composable icons for the map tab, kept as top-level @Composable lambdas that callers can
 * invoke or pass on as content.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * Draws the surge drawable untinted, at its intrinsic size.
 */
val surgePriceIcon = @Composable {
    Image(
        painter = painterResource(id = R.drawable.ic_surge_price),
        contentDescription = "Surge price icon",
    )
}

/**
 * Tinted with the theme's primary content colour, so it follows the current AppTheme.
 */
val closeIcon = @Composable {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close icon",
        tint = AppTheme.colorScheme.contentPrimary,
    )
}
