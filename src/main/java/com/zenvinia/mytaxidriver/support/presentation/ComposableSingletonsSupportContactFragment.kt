package com.zenvinia.mytaxidriver.support.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.zenvinia.mytaxidriver.R

// Shared composable lambdas of the support contact screen: an empty slot and the back arrow icon.
@Suppress("ktlint")
val lambda1 = @Composable { }

/**
 * Top-level vals hold one lambda instance each, so every recomposition gets the same object
 * instead of allocating a new one.
 */
@Suppress("ktlint")
val lambda2 =
    @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Localized description",
            tint = colorResource(id = R.color.nav_icon_color)
        )
    }
