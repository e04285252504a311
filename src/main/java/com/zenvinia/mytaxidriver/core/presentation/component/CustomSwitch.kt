/*
 * Draws a pill-shaped toggle switch that keeps its own on/off state and reports each flip through
 * a callback. A tap on the track inverts the remembered checked flag. That flag drives two
 * animations: the width of a transparent spacer that pushes the white thumb right, and the track
 * colour. The thumb size and the starting state are read only on first composition.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.main.presentation.tabs.messages.advancedShadow

@Composable
fun CustomSwitchButton(
    padding: Dp = 2.dp,
    width: Dp = 52.dp,
    height: Dp = 32.dp,
    defaultStatus: Boolean = false,
    onCheckedChanged: (Boolean) -> Unit = { },
) {

    // Thumb diameter is the track height minus padding on both sides, e.g. 32 - 2*2 = 28dp;
    // remember has no keys, so later changes to height or padding do not resize the thumb.
    val paddingThumb = remember {
        mutableStateOf(
            height - padding * 2
        )
    }
    val interactionSource = remember { MutableInteractionSource() }
    // Seeded from defaultStatus only on first composition; after that the state is held here, and
    // a new defaultStatus value has no effect.
    val checked = remember { mutableStateOf(defaultStatus) }
    val thumbOffset = remember { mutableStateOf(0.dp) }
    // Travel distance is the track width left after the thumb and both paddings: 52 - 28 - 4 =
    // 20dp with the defaults.
    thumbOffset.value = if (checked.value) width - paddingThumb.value - padding * 2 else 0.dp
    // Animates the spacer width linearly over 200 ms whenever checked flips.
    val offset: Dp by animateDpAsState(
        targetValue = if (checked.value) thumbOffset.value else 0.dp,
        animationSpec = tween(
            durationMillis = 200,
            delayMillis = 0,
            easing = LinearEasing
        ),
        label = ""
    )
    // Track colour fades over 300 ms, so it settles after the thumb has stopped.
    val color by animateColorAsState(
        targetValue = if (checked.value) AppTheme.colorScheme.buttonPrimary2
        else AppTheme.colorScheme.coversSurfaceGHighest,
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = 0,
            easing = LinearEasing
        )
    )

    // Rebuilt only when a new callback is passed; the state flips first, so the callback receives
    // the new value.
    val onValueChange = remember(onCheckedChanged) {
        {
            checked.value = !checked.value
            onCheckedChanged(checked.value)
        }
    }

    // The whole track is the tap target; with indication set to null no ripple shows, and
    // CircleShape clipping rounds the track ends.
    Box(
        Modifier
            .width(width = width)
            .height(height)
            .clip(shape = CircleShape)
            .background(color = color)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onValueChange
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding insets the thumb from the track edges, and the thumb sits right after the
        // spacer.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Transparent spacer whose animated width moves the thumb
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(offset)
                    .background(Color.Transparent),
            )
            // The shadow is applied before size and clip in the modifier chain.
            Box(
                modifier = Modifier
                    .advancedShadow(
                        AppTheme.colorScheme.immutableDark,
                        paddingThumb.value,
                        12.dp,
                        4.dp,
                        0.dp,
                        0.dp,
                    )
                    .size(paddingThumb.value)
                    .clip(shape = CircleShape)
                    .background(color = AppTheme.colorScheme.immutableWhite)
            )
        }
    }
}

@Preview
@Composable
private fun SwitchPrev() {
    DriverAppPreviewTheme {
        // Renders the switch unchecked with the default sizes.
        CustomSwitchButton()
    }
}
