package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon drawn in the thumb of a checked switch.
 */
val Icons.Filled.switchDefault: ImageVector
    get() = Icons.Filled.Check
