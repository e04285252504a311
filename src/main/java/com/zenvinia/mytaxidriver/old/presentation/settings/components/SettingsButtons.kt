/*
 * Jetpack Compose pieces for a settings screen: full-width row buttons, plain text buttons, and a
 * custom on/off switch tied to the vibration setting. The switch keeps its own remembered on/off
 * state, draws the thumb from it, and copies each new value into
 * CommonPrefModel.VIBRATOR_IS_ENABLED. VibrationSettingButton reads that same field to seed the
 * switch, so the preference is read on first composition and written on each switch tap. The two
 * custom buttons differ only in text style.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings.components

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

/**
 * Only variant 2 changes anything, shrinking vertical padding from 8dp to 2dp; every other value
 * gives the default look. With the default empty description the middle Text shows nothing,
 * leaving just the title and the arrow.
 */
@Composable
fun SettingButton(title: String, description: String = "", onClick: () -> Unit = {}, variant: Int = 1) {
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = if (variant != 2) 8.dp else 2.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.onBackground),
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the title take all leftover width, so the description and arrow sit
            // at the right edge.
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.weight(1f),
            )
            Text(
                text = description,
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
            WidthSpacer(6.dp)
            Image(
                painter = painterResource(id = R.drawable.ic_right_settings_page),
                contentDescription = null,
            )
        }
    }
}

/**
 * The thumb diameter is height minus both paddings, 32 - 2*2 = 28dp with the defaults. When on,
 * the spacer before it is (52 - 28) - 4 = 20dp wide. The padded row is 52 - 4 = 48dp wide, so 20 +
 * 28 fills it and the thumb ends flush right.
 */
@Composable
fun VibrationSwitchButton(
    padding: Dp = 2.dp,
    width: Dp = 52.dp,
    height: Dp = 32.dp,
    checked: Boolean = false,
) {
    // Computed once on first composition and never reassigned, so later changes to height or
    // padding do not resize the thumb.
    var thumbSize by remember { mutableStateOf(height - padding * 2) }
    val interactionSource = remember { MutableInteractionSource() }
    // checked is read only when this state is first created; passing a different value later does
    // not change the switch.
    var switchClicked by remember { mutableStateOf(checked) }
    var thumbOffset by remember { mutableStateOf(0.dp) }

    // Recomputed on every composition from the current state, so it always matches switchClicked.
    thumbOffset = if (switchClicked) {
        (width - thumbSize) - padding * 2
    } else {
        0.dp
    }
    // Both branches yield thumbOffset, which is already 0dp when off.
    val targetOffset = if (switchClicked) thumbOffset else 0.dp

    // Each change of target slides the thumb over 200ms, fast at first and slowing at the end.
    val animatedOffset by animateDpAsState(
        targetValue = targetOffset,
        animationSpec = tween(
            durationMillis = 200,
            delayMillis = 0,
            easing = LinearOutSlowInEasing
        ),
        label = ""
    )

    // Track is primary when on and tertiaryContainer when off.
    val trackColor = if (switchClicked) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.tertiaryContainer
    }

    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .clip(CircleShape)
            .background(trackColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // Both branches negate, so each tap simply flips the state.
                switchClicked = if (switchClicked) {
                    !switchClicked
                } else !switchClicked
                // Runs after the flip, so the stored value is the new state.
                CommonPrefModel.VIBRATOR_IS_ENABLED = switchClicked
            },
    ) {
        // The thumb is as tall as the padded area, so top alignment also centres it vertically.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalAlignment = Alignment.Top
        ) {
            // A transparent spacer whose animated width pushes the thumb rightward.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(animatedOffset)
                    .background(color = Color.Transparent)
            )
            // The shadow is applied before size and clip and does not clip, so the clip trims only
            // the white fill and not the shadow.
            Box(
                modifier = Modifier
                    .shadow(
                        elevation = 12.dp,
                        spotColor = Color(0x3D5F6875),
                        ambientColor = Color(0x3D5F6875),
                        clip = false,
                    )
                    .size(thumbSize)
                    .clip(CircleShape)
                    .background(color = Color.White)
            )
        }
    }
}

/**
 * No default modifier, so the caller sets size and placement. Text is labelMedium in SemiBold.
 */
@Composable
fun SettingsCustomButton(
    onClick: () -> Unit = {},
    text: String,
    textColor: Color,
    containerColor: Color,
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(12.dp)
) {
    Button(
        shape = shape,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        onClick = onClick
    ) {
        Text(
            text = text,
            color = textColor,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.SemiBold,
            )
        )
    }
}

/**
 * Same as SettingsCustomButton, except the text uses AppTheme.typography.titleSmall.
 */
@Composable
fun SettingsCustomButtonNewTheme(
    onClick: () -> Unit = {},
    text: String,
    textColor: Color,
    containerColor: Color,
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(12.dp)
) {
    Button(
        shape = shape,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        onClick = onClick
    ) {
        Text(
            text = text,
            color = textColor,
            style = AppTheme.typography.titleSmall,
        )
    }
}

/**
 * Uses the same row layout as SettingButton with default padding, but puts the switch where the
 * description and arrow would be. The switch saves the preference itself, so onClick only belongs
 * to the outer Button.
 */
@Composable
fun VibrationSettingButton(title: String, onClick: () -> Unit = {}) {
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.onBackground),
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.weight(1f),
            )
            // This starts from the stored vibration preference.
            VibrationSwitchButton(checked = CommonPrefModel.VIBRATOR_IS_ENABLED)
        }
    }
}
