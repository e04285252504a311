package com.zenvinia.mytaxidriver.core.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.hypot
import kotlin.math.max

/**
 * One layer of CircularReveal: the state it shows and how it draws that state.
 */
class CircularRevealAnimationItem<T>(
    val key: T,
    val content: @Composable () -> Unit
)

/**
 * A circle centred on touchOffset (the middle when null) whose radius grows with progress until,
 * at 1, it covers the farthest corner.
 */
class CircularRevealShape(
    private val progress: Float,
    private val touchOffset: Offset? = null
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val center = touchOffset ?: size.center
        val radius = max(
            max(hypot(center.x, center.y), hypot(size.width - center.x, center.y)),
            max(hypot(center.x, size.height - center.y), hypot(size.width - center.x, size.height - center.y))
        ) * progress
        return Outline.Generic(Path().apply { addOval(Rect(center, radius)) })
    }
}
