/*
 * Wraps BrandingPriorityContent in a composable lambda value that takes no arguments.
 */
package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.compose.runtime.Composable

val brandingPriorityLambda: @Composable () -> Unit = {
    BrandingPriorityContent()
}
