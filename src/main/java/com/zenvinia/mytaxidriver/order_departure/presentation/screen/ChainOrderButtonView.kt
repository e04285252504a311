/*
 * Draws a rounded bar with a label and a switch for turning the chain option on or off. The switch
 * state comes only from `checked`; a toggle is passed to `switchChainChange`, and the switch moves
 * only when the caller sends the new value back as `checked`.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun ChainOrderButtonView(
    checked: Boolean,
    switchChainChange: (Boolean) -> Unit
) {
    // The outer 16dp padding comes before `background`, so the rounded fill is inset from the
    // edges. The 56dp height then applies to the filled area alone, and the inner 12dp horizontal
    // padding keeps the label and switch clear of the rounded corners.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .height(56.dp)
            .background(
                color = AppTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label text comes from the app's string resources, so it follows the device locale.
        Text(
            text = stringResource(R.string.chain_stream),
            color = AppTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.labelLarge
        )
        // `onCheckedChange` gets the requested new state, and it reaches the switch only when it
        // comes back through `checked`. The transparent unchecked border removes the default
        // outline in the off state.
        Switch(
            checked = checked,
            onCheckedChange = switchChainChange,
            // An empty thumb content keeps the thumb at its full size
            thumbContent = {},
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppTheme.colorScheme.immutableWhite,
                checkedTrackColor = AppTheme.colorScheme.buttonPrimary2,

                uncheckedThumbColor = AppTheme.colorScheme.immutableWhite,
                uncheckedTrackColor = AppTheme.colorScheme.backgroundTertiary,
                uncheckedBorderColor = Color.Transparent,
            )
        )
    }
}
