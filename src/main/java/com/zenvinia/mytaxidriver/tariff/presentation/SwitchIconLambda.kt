/*
 * Holds a ready-made composable lambda that draws the switchDefault icon at Material 3's switch
 * icon size; the null content description marks it as decorative, so screen readers skip it.
 */
package com.zenvinia.mytaxidriver.tariff.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenvinia.mytaxidriver.core.presentation.component.switchDefault

val switchIconLambda: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Filled.switchDefault,
        contentDescription = null,
        modifier = Modifier.size(SwitchDefaults.IconSize),
    )
}
