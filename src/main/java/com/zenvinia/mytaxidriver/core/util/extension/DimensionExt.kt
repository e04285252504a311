/*
 * Converts a Dp to pixels using the composition's current screen density.
 */
package com.zenvinia.mytaxidriver.core.util.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun Dp.toPx(): Float = LocalDensity.current.density * value
