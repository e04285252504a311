/*
 * Draws a ticket-style card that fills its parent: a rounded rectangle with a half-circle notch
 * cut into each side near the bottom, then filled, outlined and crossed by a dashed tear line
 * between the notches. One path is traced clockwise from the top-left corner, down the right side
 * through the right notch and along the bottom. It then runs up the left side through the left
 * notch and closes. That path is drawn twice, as fill and then as stroke.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun TicketShape(
    backgroundColor: Color = AppTheme.colorScheme.backgroundSecondary,
    outlineColor: Color = AppTheme.colorScheme.outlineSecondary,
    dashedLineColor: Color = AppTheme.colorScheme.backgroundPrimary,
    cornerRadius: Dp = 16.dp,
    notchRadius: Dp = 18.dp,
    strokeWidth: Dp = 2.dp,
) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        val w = size.width
        val h = size.height

        val cornerRadiusPx = cornerRadius.toPx()
        val notchRadiusPx = notchRadius.toPx()
        val strokeWidthPx = strokeWidth.toPx()
        // The notches sit a fixed 100dp above the bottom and do not scale with height, so a taller
        // card only gains space above them. With the default 18dp radius, each notch spans from
        // 100dp to 64dp above the bottom edge.
        val notchHeightOffset = 100.dp.toPx()
        // Rounded outline with a semicircular notch cut into each side near the bottom
        val path = Path().apply {
            reset()

            // Each corner arc's box is cornerRadius wide, so the visible corner radius is half of
            // it (8dp with the 16dp default). The path starts where the top-left arc ends, so
            // close() meets it.
            moveTo(cornerRadiusPx / 2f, 0f)
            lineTo(w - cornerRadiusPx, 0f)
            arcTo(
                rect = Rect(
                    left = w - cornerRadiusPx,
                    top = 0f,
                    right = w,
                    bottom = cornerRadiusPx
                ),
                startAngleDegrees = -90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(w, h - notchHeightOffset)

            val notchTop = h - notchHeightOffset
            // The box is centred on the right edge. Starting at its top and sweeping -180 degrees
            // passes through its leftmost point, so the half-circle bites into the card rather
            // than bulging out.
            arcTo(
                rect = Rect(
                    left = w - notchRadiusPx,
                    top = notchTop,
                    right = w + notchRadiusPx,
                    bottom = notchTop + notchRadiusPx * 2
                ),
                startAngleDegrees = -90f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false
            )
            lineTo(w, h - cornerRadiusPx)
            arcTo(
                rect = Rect(
                    left = w - cornerRadiusPx,
                    top = h - cornerRadiusPx,
                    right = w,
                    bottom = h
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(cornerRadiusPx / 2f, h)
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = h - cornerRadiusPx,
                    right = cornerRadiusPx,
                    bottom = h
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // The left side is traced upward, so this first reaches the bottom of the left notch.
            lineTo(0f, h - notchHeightOffset + notchRadiusPx * 2)

            val notchLeftTop = h - notchHeightOffset
            // This mirrors the right notch: starting at the bottom and sweeping back through 0
            // degrees bends the arc rightward into the card, and it ends at the notch top.
            arcTo(
                rect = Rect(
                    left = -notchRadiusPx,
                    top = notchLeftTop,
                    right = notchRadiusPx,
                    bottom = notchLeftTop + notchRadiusPx * 2
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false
            )
            lineTo(0f, cornerRadiusPx)
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = 0f,
                    right = cornerRadiusPx,
                    bottom = cornerRadiusPx
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            close()
        }
        drawPath(path = path, color = backgroundColor, style = Fill)
        // The stroke is drawn after the fill so the fill cannot cover the inner half of the
        // outline.
        drawPath(path = path, color = outlineColor, style = Stroke(width = strokeWidthPx))
        // This is the centre height of both notches, so the tear line lines up with their deepest
        // points.
        val lineY = h - notchHeightOffset + notchRadiusPx
        val adaptiveDashStrokeWidth = 4.dp.toPx()
        val adaptiveDashIntervals = floatArrayOf(10.dp.toPx(), 8.dp.toPx())

        // The right half starts 5dp right of centre and stops 5dp before the notch's inner edge.
        // Both halves start at the centre, so their dash patterns begin there and mirror each
        // other.
        drawLine(
            color = dashedLineColor,
            start = Offset(x = w / 2f + 5.dp.toPx(), y = lineY),
            end = Offset(x = w - notchRadiusPx - 5.dp.toPx(), y = lineY),
            strokeWidth = adaptiveDashStrokeWidth,
            cap = StrokeCap.Round,
            pathEffect = PathEffect.dashPathEffect(
                intervals = adaptiveDashIntervals,
                phase = 0f
            )
        )

        // The left half runs leftward from the centre with the same 4dp stroke and 10dp-on,
        // 8dp-off pattern.
        drawLine(
            color = dashedLineColor,
            start = Offset(x = w / 2f - 5.dp.toPx(), y = lineY),
            end = Offset(x = notchRadiusPx + 5.dp.toPx(), y = lineY),
            strokeWidth = 4.dp.toPx(),
            cap = StrokeCap.Round,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(10.dp.toPx(), 8.dp.toPx()),
                phase = 0f
            )
        )
    }
}
