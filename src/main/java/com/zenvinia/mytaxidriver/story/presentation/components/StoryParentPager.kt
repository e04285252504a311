/*
 * Lays out a full-screen story pager in which each page turns around a vertical edge, like a cube
 * face, as the user swipes. Behind the pager sits a scaled, blurred, half-transparent black box
 * that acts as a shadow and rotates with the scroll distance from page 0. Both layers read
 * PagerState through offsetForPage, so each scroll frame recomputes the shadow's rotation and
 * every page's rotationY and pivot. The content of each page comes from storyItemContent, which is
 * called with the page index.
 */
package com.zenvinia.mytaxidriver.story.presentation.components

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUser
import kotlin.math.abs
import kotlin.math.absoluteValue

@Composable
fun StoryParentPager(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    storiesByUser: StoriesByUser,
    storyItemContent: @Composable (Int) -> Unit,
) {
    // derivedStateOf reads no state here, so both factors stay 1f and the scale calls that use
    // them leave sizes unchanged.
    val verticalHeightScaleFactor by remember {
        derivedStateOf { 1f }
    }
    val horizontalWidthScaleFactor by remember {
        derivedStateOf { 1f }
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary),
        contentAlignment = Alignment.TopStart,
    ) {
        // Pushes the shadow down by 150 dp, which is converted to pixels inside the offset lambda.
        val sidePageOffset = 150f
        // This is the distance from page 0. For example, currentPage 2 with fraction 0.3 gives
        // 2.3, so the shadow below turns 207 degrees.
        val offset = pagerState.offsetForPage(0).absoluteValue
        val scaleX = 0.6f
        val scaleY = 0.24f
        // Scaling to 60% width and 24% height before the unbounded 110 dp blur turns this box into
        // a soft shadow strip.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset {
                    IntOffset(0, sidePageOffset.dp.roundToPx())
                }
                .scale(scaleX, scaleY)
                .scale(verticalHeightScaleFactor)
                .rotate(offset * 90f)
                .blur(
                    110.dp,
                    edgeTreatment = BlurredEdgeTreatment.Unbounded,
                )
                .background(
                    Color.Black.copy(
                        alpha = 0.5f,
                    ),
                )
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .scale(
                    scaleX = horizontalWidthScaleFactor,
                    scaleY = verticalHeightScaleFactor,
                ),
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // The tilt grows with the eased distance from the scroll position. A page
                        // at offset -0.5 gets a positive angle below 22.5 degrees, because
                        // FastOutLinearIn lags early on, and pages on the other side tilt the
                        // opposite way. Positive results are capped at 90.
                        rotationY =
                            (FastOutLinearInEasing.transform(
                                fraction = abs(
                                    pagerState.offsetForPage(page)
                                ),
                            ) * (if (pagerState.offsetForPage(page) < 0f) 45f else -45f)).coerceAtMost(
                                90f,
                            )
                        // Pages with a negative offset pivot on their left edge and all others on
                        // their right, so each page turns on the edge it shares with the current
                        // page.
                        transformOrigin = TransformOrigin(
                            pivotFractionX = if (pagerState.offsetForPage(page) < 0f) 0f else 1f,
                            pivotFractionY = 0.5f,
                        )
                    }
                    .drawWithContent {
                        drawContent()
                    }
                    .background(Color.LightGray),
                contentAlignment = Alignment.Center,
            ) {
                storyItemContent(page)
            }
        }

    }
}

// Signed distance, in pages, between the current scroll position and [page].
fun PagerState.offsetForPage(page: Int): Float {
    // For example, currentPage 3 with fraction -0.25 and page 2 gives 0.75. A value of zero means
    // the page sits exactly at the scroll position.
    return (currentPage - page) + currentPageOffsetFraction
}
