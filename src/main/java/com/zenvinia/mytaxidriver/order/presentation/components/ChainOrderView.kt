/*
 * Draws a fixed-size pill with a hail icon and a waiting label, ringed by a white circular border
 * that pulses forever between visible and almost transparent. A remembered flag starts false, so
 * the first frame fixes the faint color as the animation's start value. A one-time effect then
 * flips the flag, and the animated color loops between the two colors. The theme wrapper supplies
 * every color and text style used here.
 */
package com.zenvinia.mytaxidriver.order.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

@Composable
fun ChainOrderView() {
    DriverAppTheme {
        // The flag lasts only while this view stays in composition; leaving and re-entering resets
        // it to false and restarts the pulse from faint.
        val state = remember {
            mutableStateOf(false)
        }
        // Switching the target color once starts the endless border blinking
        LaunchedEffect(Unit) {
            state.value = true

        }
        // Both branches use the same white and differ only in alpha, so the loop fades opacity
        // without shifting hue.
        val color = if (state.value) AppTheme.colorScheme.immutableWhite else {
            AppTheme.colorScheme.immutableWhite.copy(0.0001f)
        }
        // Each leg takes 600 ms linearly and Reverse plays it backwards, so one full
        // fade-out-and-in cycle lasts 1200 ms.
        val animatedColor by animateColorAsState(
            color,
            infiniteRepeatable(
                animation = tween(600, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            ), label = "border color"
        )
        // Modifier order matters here: the 5 dp border sits on the outer 220x56 edge, then 4 dp
        // padding insets the filled background, so the border's innermost 1 dp overlaps the pill's
        // rim.
        Row(
            modifier = Modifier
                .width(220.dp)
                .height(56.dp)
                .border(5.dp, animatedColor, CircleShape)
                .padding(4.dp)
                .background(
                    AppTheme.colorScheme.buttonPrimary2,
                    CircleShape
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_hail),
                contentDescription = "Hail icon"
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.chain_order_waiting),
                style = AppTheme.typography.headlineNormal,
                color = AppTheme.colorScheme.immutableDark
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun ChainOrderViewPreview() {
    // The preview theme wraps a view that also applies DriverAppTheme itself, in both light and
    // dark variants.
    DriverAppPreviewTheme {
        ChainOrderView()
    }
}
