/*
 * Holds a back-arrow icon as a top-level composable lambda, so one instance is created once and
 * reused wherever it is passed as a slot.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.zenvinia.mytaxidriver.R

/**
 * The tint comes from a color resource, not the app theme, so it follows resource qualifiers
 * rather than the theme's color scheme.
 */
internal val detailsBackIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back icon",
        tint = colorResource(id = R.color.content_primary)
    )
}
