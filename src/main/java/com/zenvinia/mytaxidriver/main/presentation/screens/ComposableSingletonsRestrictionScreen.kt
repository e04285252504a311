/*
 * Holds two composable lambdas: one draws a 24 dp arrow that grows downward, and the other shows
 * RestrictionScreenContent. The arrow lambda never reads its String argument. A remembered flag
 * starts false and a LaunchedEffect sets it true after the first composition. animateFloatAsState
 * turns that change into progress running from 0 to 1 over 1500 ms, which the Canvas reads on
 * every draw.
 */
package com.zenvinia.mytaxidriver.main.presentation.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$RestrictionScreenKt` {

    internal val `lambda-1` = composableLambdaInstance(
        1329542591,
        false,
        @Composable { _: String ->

            var animate by remember {
                // Starting false makes the first frame draw at progress 0, so the growth is
                // visible.
                mutableStateOf(false)
            }
            val animationProgress by animateFloatAsState(
                targetValue = if (animate) 1f else 0f,
                animationSpec = tween(durationMillis = 1500),
            )

            Canvas(
                modifier = Modifier.size(24.dp),
            ) {
                // The vertical line grows downward; the arrowhead appears once progress passes 0.6
                val arrowPath = Path().apply {
                    moveTo(size.width / 2, 0f)
                    lineTo(size.width / 2, size.height * animationProgress)

                    if (animationProgress > 0.6f) {
                        // Rescales the last 0.4 of progress to 0..1 for the head. At 0.8 this
                        // gives (0.8 - 0.6) / 0.4 = 0.5, so the tip sits at 0.6h + 0.4h × 0.5 =
                        // 0.8h, level with the shaft's end.
                        val headAnimationProgress = (animationProgress - 0.6f) / 0.4f
                        moveTo(size.width / 4, size.height * 0.6f)
                        lineTo(size.width / 2, size.height * 0.6f + size.height * 0.4f * headAnimationProgress)
                        lineTo(3 * size.width / 4, size.height * 0.6f)
                    }
                }

                drawPath(
                    path = arrowPath,
                    color = Color.Black,
                    style = Stroke(width = 4f),
                )
            }

            // With Unit as the key, this runs once per entry into composition. Without it, the
            // target stays 0 and only a zero-length line is drawn.
            LaunchedEffect(Unit) {
                animate = true
            }
        },
    ) as Function3<String, Composer, Int, Unit>

    /**
     * Takes no arguments and composes RestrictionScreenContent.
     */
    internal val `lambda-2` = composableLambdaInstance(
        388646538,
        false,
        @Composable {
            RestrictionScreenContent()
        },
    ) as Function2<Composer, Int, Unit>
}
