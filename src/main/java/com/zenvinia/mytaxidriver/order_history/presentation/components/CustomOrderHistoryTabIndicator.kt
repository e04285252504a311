/*
 * Draws the animated indicator under the selected tab of the order history tab row. A transition
 * keyed on the pager's current page animates the indicator's left edge and right edge separately.
 * The width is the gap between the two edges, so the bar stretches and shrinks as it moves. The
 * colour depends on whether the scroll offset is above zero.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.components

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.zenvinia.mytaxidriver.R

@Composable
fun CustomOrderHistoryTabIndicator(
    tabPositions: List<TabPosition>,
    pagerState: PagerState,
    scrollOffset: Int

) {
    val transition = updateTransition(pagerState.currentPage, label = "")
    // A damping ratio of 1 stops the springs from overshooting. When the page number rises, the
    // left edge uses the softer 1000 stiffness and the right edge uses 1500. The right edge leads,
    // so the bar stretches toward the new tab. When the page number falls, the two values swap.
    val offsetAnimation by transition.animateDp(
        transitionSpec = {
            if (initialState < targetState) {
                spring(dampingRatio = 1f, stiffness = 1000f)
            } else {
                spring(dampingRatio = 1f, stiffness = 1500f)
            }
        },
        label = ""
    ) {
        // The current page indexes tabPositions, so it must be below the number of tabs.
        tabPositions[it].left
    }
    val widthAnimation by transition.animateDp(
        transitionSpec = {
            if (initialState < targetState) {
                spring(dampingRatio = 1f, stiffness = 1500f)
            } else {
                spring(dampingRatio = 1f, stiffness = 1000f)
            }
        },
        label = ""
    ) {
        tabPositions[it].right
    }
    val indicatorModifier = Modifier
        .offset(x = offsetAnimation)
        .wrapContentSize(Alignment.BottomStart)
        .width(widthAnimation - offsetAnimation)
        .padding(0.dp)
        .fillMaxSize()
    // Any scroll offset above zero uses the tertiary colour. Only offset 0 gets the secondary one.
    val color= if (scrollOffset > 0) colorResource(id = R.color.background_tertiary) else colorResource(
        id = R.color.background_secondary
    )

        // zIndex 1 draws the bar above siblings that keep the default zIndex of 0.
        Box(
            modifier = indicatorModifier
                .background(color, shape = RoundedCornerShape(12.dp))
                .zIndex(1f)

        )

}
