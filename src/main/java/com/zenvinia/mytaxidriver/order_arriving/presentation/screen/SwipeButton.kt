/*
 * Draws a swipe-to-confirm control: a rounded track with a label and a dot, and a thumb the user
 * drags to the right end. Drag gestures write offsetX, and an animation follows it to place both
 * the thumb and a background layer that trails it. When the target offset reaches the end, the
 * thumb shows a spinner and dragEnable turns false, which removes the drag handler and, through a
 * LaunchedEffect, calls swipeAction. The caller re-arms the control by making isInitial true,
 * which zeroes the offset and enables dragging again.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import kotlin.math.roundToInt

@Composable
fun SwipeButton(
    modifier: Modifier = Modifier,
    swipeAction: () -> Unit = {},
    actionName: String = "",
    thumbColor: Color = Color.Unspecified,
    trackBackground: Color = Color.Unspecified,
    iconColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    mainBackground: Color = Color.Unspecified,
    dodColor: Color = Color.Unspecified,
    isInitial: Boolean = true,
) {
    // Height of the track and thumb in dp; the thumb is 14 dp wider, so 78 dp. Adding paddingSpace
    // gives the 74 dp gap used as both the minimum drag offset and the distance from the right
    // edge.
    val sizeAdapt = 64
    val paddingSpace = 10

    // Target x of the thumb in pixels, written only by the drag callbacks and the isInitial reset,
    // and read by the animation and the end check.
    var offsetX by remember { mutableFloatStateOf(0f) }
    val offsetXDerived by remember { derivedStateOf { offsetX } }

    // Measured card size in pixels, set by onSizeChanged; it stays Size.Zero until the first
    // layout pass.
    var size by remember { mutableStateOf(Size.Zero) }

    val density = LocalDensity.current
    // Thumb offset in pixels at which the swipe counts as complete. It equals the right drag
    // limit, size.width minus (64 + 10) dp, so a thumb clamped there passes the end check.
    // Example: a width of 360 px at density 1 gives 286.
    val endOffset = size.width - with(density) { 74.dp.toPx() }

    // True while the thumb accepts drags; the composition body below sets it according to whether
    // offsetX has reached endOffset.
    var dragEnable by remember { mutableStateOf(true) }

    // Fires swipeAction only when dragEnable turns false. The endOffset check skips the first frame,
    // before the card is measured: size is still zero, endOffset is negative, and the thumb briefly
    // counts as "at the end".
    LaunchedEffect(key1 = dragEnable) {
        if (endOffset > 0f) if (dragEnable.not()) swipeAction()
    }
    // Runs on first composition and whenever isInitial changes, but only a change to true resets,
    // so passing false leaves a completed swipe locked.
    LaunchedEffect(key1 = isInitial) {
        if (isInitial) {
            offsetX = 0f
            dragEnable = true
        }
    }

    // Smoothed thumb position that trails offsetX with a default-length tween, so snap-backs and
    // jumps to the clamp minimum animate instead of teleporting.
    val animateSpacer by animateFloatAsState(
        targetValue = offsetXDerived,
        animationSpec =
        tween(
            easing = LinearOutSlowInEasing,
        ),
        label = "",
    )

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Card(
            modifier =
            Modifier
                .height(sizeAdapt.dp)
                .fillMaxWidth()
                .onSizeChanged {
                    // Feeds endOffset and the drag limits; each recomposition recomputes endOffset
                    // from this size.
                    size = it.toSize()
                },
            shape = RoundedCornerShape(56.dp),
        ) {
            Box(modifier = Modifier.background(trackBackground)) {
                // Layer in mainBackground that moves with the thumb, starting 78 raw pixels right
                // of the animated offset, so the track to its left shows trackBackground.
                Box(
                    modifier =
                    Modifier
                        .offset { IntOffset(animateSpacer.roundToInt() + (14 + sizeAdapt), 0) }
                        .fillMaxSize()
                        .background(mainBackground),
                )
                Box {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        val style =
                            AppTheme.typography.titleNormal.copy(fontWeight = FontWeight.W600)

                        Text(text = actionName, color = textColor, style = style)
                    }
                    // Right-aligned 12 dp dot in dodColor, 26 dp from the end, marking the swipe
                    // target; the Text has no content and serves only as a sized, coloured shape.
                    Row(
                        modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(end = 26.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Absolute.Right,
                    ) {
                        Text(
                            text = "",
                            modifier =
                            Modifier
                                .width(12.dp)
                                .height(12.dp)
                                .background(
                                    color = dodColor,
                                    shape = RoundedCornerShape(19.dp),
                                ),
                        )
                    }
                }
                Box {
                    Card(
                        modifier =
                        if (dragEnable) {
                            Modifier
                                .offset { IntOffset(animateSpacer.roundToInt(), 0) }
                                .size((14 + sizeAdapt).dp, sizeAdapt.dp)
                                .pointerInput(Unit) {
                                    // Each drag moves offsetX by the horizontal delta, clamped to
                                    // [74 dp, width minus 74 dp]. The lower bound means the first
                                    // move jumps the thumb from 0 to at least 74 dp. On release, a
                                    // thumb short of the right limit snaps back to 0; otherwise it
                                    // stays pinned at the limit. Example at width 360 px and
                                    // density 1: the limits are 74 and 286, a release at 200
                                    // returns to 0, and a release at 286 stays and completes.
                                    detectDragGestures(
                                        onDragEnd = {
                                            offsetX =
                                                if (offsetXDerived < size.width - (sizeAdapt + paddingSpace).dp.toPx()) {
                                                    0f
                                                } else {
                                                    size.width - (sizeAdapt + paddingSpace).dp.toPx()
                                                }
                                        },
                                        onDrag = { _, dragAmount ->

                                            offsetX = (offsetXDerived + dragAmount.x).coerceIn(
                                                (sizeAdapt + paddingSpace).dp.toPx(),
                                                size.width - (sizeAdapt + paddingSpace).dp.toPx(),
                                            )
                                        },
                                    )
                                }
                        } else {
                            Modifier
                                .offset { IntOffset(animateSpacer.roundToInt(), 0) }
                                .size((14 + sizeAdapt).dp, sizeAdapt.dp)
                        },
                        shape = RoundedCornerShape(56.dp),
                        colors = CardDefaults.cardColors(containerColor = thumbColor),
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Compares the target offsetX rather than the animated value, so the
                            // spinner appears as soon as a drag reaches the limit, before the
                            // thumb has visibly arrived.
                            if (offsetXDerived < endOffset) {
                                val painter = painterResource(R.drawable.ic_back_arrow)
                                Image(
                                    painter = painter,
                                    contentDescription = "Image",
                                    modifier = Modifier.rotate(180f),
                                    colorFilter = ColorFilter.tint(iconColor),
                                )
                                // Written during composition every time this branch runs; only an
                                // actual change of value swaps the modifier and restarts the
                                // dragEnable LaunchedEffect.
                                dragEnable = true
                            } else {
                                // Thumb reached the end: show progress and lock dragging
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = iconColor,
                                    strokeWidth = 3.dp,
                                )
                                // Changing to false both removes the drag handler above and
                                // triggers the LaunchedEffect that calls swipeAction.
                                dragEnable = false
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun SliderPreview() {
    // The theme wraps empty content, so this preview renders no SwipeButton.
    MyTaxiDriverTheme { }
}
