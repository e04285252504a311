/*
 * Stores one composable lambda that draws the auto-mirrored back arrow icon, which flips
 * horizontally in right-to-left layouts, labelled "backIcon" for accessibility services.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsTopAppBarWithCenterTitleKt {

    @JvmField
    var lambda1: @Composable() () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "backIcon")
    }

}
