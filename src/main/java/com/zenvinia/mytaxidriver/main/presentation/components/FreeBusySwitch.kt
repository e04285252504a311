/*
 * Draws a busy/free toggle as a Compose component: a rounded box with a thumb that slides under
 * the label matching checked, while the thumb and both label colors fade over 500 ms. Each label
 * reports its measured pixel width into remembered state. That width sets the thumb width, and the
 * thumb width sets how far a transparent spacer pushes the thumb. A tap calls onValueChange with
 * no value, so the caller owns checked and must flip it. While busy is true, the toggle
 * cross-fades to a spinner box of the same size that cannot be clicked.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingsConstants

/**
 * switchPadding insets both the thumb row and the label row, so the thumb is buttonHeight minus
 * twice the padding tall; with defaults that is 56 − 2·4 = 48 dp.
 */
@Composable
fun FreeBusySwitch(
    switchPadding: Dp = 4.dp,
    buttonWidth: Dp = 205.dp,
    buttonHeight: Dp = 56.dp,
    checked: Boolean = false,
    onValueChange: () -> Unit = {},
    busy: Boolean = false,
) {
    // Measured label widths and switch geometry
    val freeTextWidth = remember { mutableStateOf(0) }
    // Both widths are raw pixels written by onGloballyPositioned, and they stay 0 until the label
    // Row has been laid out.
    val busyTextWidth = remember { mutableStateOf(0) }
    // remember has no keys, so this height is fixed when the state is created; later changes to
    // buttonHeight or switchPadding do not reach it.
    val switchHeight = remember { mutableStateOf(buttonHeight - 2 * switchPadding) }
    // Starts at half the button minus both paddings, 205/2 − 8 = 94.5 dp with defaults, and is
    // overwritten below on every composition.
    val switchWidth = remember { mutableStateOf(buttonWidth / 2 - 2 * switchPadding) }
    // Passed to clickable with a null indication, so a tap draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Holds only the target of the slide animation; the spacer draws the animated value instead.
    val offset = remember { mutableStateOf(0.dp) }

    // Recalculated on each recomposition
    offset.value = if (checked) {
        // This reads switchWidth before the assignment below, so it uses the width from the
        // previous composition. With defaults each weighted label is (205 − 8)/2 = 98.5 dp wide.
        // Once the thumb has that width, 205 − 98.5 − 8 = 98.5 dp puts it at the left edge of the
        // free label.
        buttonWidth - switchWidth.value - 2 * switchPadding
    } else {
        // With no spacer width, the thumb sits at the left edge under the busy label.
        0.dp
    }

    // The thumb width follows the label it covers: free when checked, busy otherwise. The pixel
    // width is converted to Dp through the pixelToDp extension in SettingsConstants.
    switchWidth.value = with(SettingsConstants) {
        (if (checked) freeTextWidth.value else busyTextWidth.value).pixelToDp
    }

    // Animate the spacer width that slides the switch thumb
    val animateSize = animateDpAsState(
        targetValue = offset.value,
        animationSpec = tween(
            durationMillis = 500,
            easing = LinearOutSlowInEasing
        ),
        label = ""
    )
    // Animate the switch box background color based on checked state
    val animateSwitchBackground = animateColorAsState(
        targetValue = when(checked) {
            true -> AppTheme.colorScheme.buttonPrimary2
            false -> AppTheme.colorScheme.contentColorFulNegative
        },
        animationSpec = tween(
            durationMillis = 500,
            easing = LinearOutSlowInEasing
        ), label = ""
    )
    // The busy label color is driven by checked, not by the busy parameter.
    val animateBusy = animateColorAsState(
        targetValue = when(checked) {
            true -> AppTheme.colorScheme.contentTertiary
            false -> AppTheme.colorScheme.backgroundPrimary
        },
        animationSpec = tween(
            durationMillis = 500,
            easing = LinearOutSlowInEasing
        ), label = ""
    )
    // The free label color also follows checked, so both labels and the thumb change color
    // together over the same 500 ms tween.
    val animateFree = animateColorAsState(
        targetValue = when(checked) {
            true -> AppTheme.colorScheme.immutableDark
            false -> AppTheme.colorScheme.contentPrimary
        },
        animationSpec = tween(
            durationMillis = 500,
            easing = LinearOutSlowInEasing
        ), label = ""
    )

    // The animations above sit outside AnimatedContent, so their state carries on unchanged while
    // the spinner is shown.
    AnimatedContent(
        targetState = busy,
        transitionSpec = {
            fadeIn(
                animationSpec = tween(durationMillis = 500)
            ) togetherWith fadeOut(
                animationSpec = tween(durationMillis = 500)
            )
        }, label = ""
    ) { loading ->
        when (loading) {
            // Loading state has the same size and shape as the toggle but no clickable, so taps
            // are ignored until busy turns false.
            true -> {
                Box(
                    modifier = Modifier
                        .width(buttonWidth)
                        .height(buttonHeight)
                        .clip(shape = RoundedCornerShape(14.dp))
                        .background(AppTheme.colorScheme.backgroundPrimary),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        Modifier.size(32.dp),
                        AppTheme.colorScheme.contentSecondary,
                        strokeCap = StrokeCap.Round
                    )
                }
            }

            false -> {
                // Both Rows fill this Box and are drawn in order, so the labels in the second Row
                // paint over the thumb in the first.
                Box(
                    modifier = Modifier
                        .width(buttonWidth)
                        .height(buttonHeight)
                        .clip(shape = RoundedCornerShape(14.dp))
                        .background(AppTheme.colorScheme.backgroundPrimary)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onValueChange
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        Modifier
                            .fillMaxSize()
                            .padding(switchPadding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The spacer is transparent, and its animated width is the only thing that
                        // moves the thumb sideways.
                        Box(
                            Modifier
                                .fillMaxHeight()
                                .width(animateSize.value)
                                .background(Color.Transparent)
                        )
                        // Width and height are read from remembered state, so the thumb resizes as
                        // soon as a new label width is measured.
                        Box(
                            Modifier
                                .shadow(12.dp, ambientColor = Color(0x3D5F6875), spotColor = Color(0x3D5F6875))
                                .width(switchWidth.value)
                                .height(switchHeight.value)
                                .clip(shape = RoundedCornerShape(14.dp))
                                .background(animateSwitchBackground.value)
                        )
                    }
                    Row(
                        Modifier
                            .fillMaxSize()
                            .padding(switchPadding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Equal weights split the padded row in half. This label's measured width
                        // sizes the thumb when unchecked.
                        Text(
                            stringResource(R.string.busy),
                            Modifier
                                .weight(1F)
                                .onGloballyPositioned { coordinates ->
                                    busyTextWidth.value = coordinates.size.width
                                },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = animateBusy.value,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = FontFamily(Font(R.font.lato_regular))
                            )
                        )
                        // The free label is the second half of the row. Its width sizes the thumb
                        // when checked, and the checked offset ends at its left edge.
                        Text(
                            stringResource(R.string.free),
                            Modifier
                                .weight(1F)
                                .onGloballyPositioned { coordinates ->
                                    freeTextWidth.value = coordinates.size.width
                                },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = animateFree.value,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = FontFamily(Font(R.font.lato_regular))
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the switch with all defaults: unchecked, not busy, and a click that does nothing.
 */
@PreviewLightDark
@Composable
fun FreeBusySwitchPreview() {
    DriverAppPreviewTheme {
        FreeBusySwitch()
    }
}
