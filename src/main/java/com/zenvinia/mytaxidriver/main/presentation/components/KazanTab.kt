/*
 * Draws a two-segment tab switcher: a rounded Box layers a sliding indicator card beneath a row of
 * text tabs. The row's measured width sets each tab's width. The locally held selected index sets
 * the indicator's animated offset. Tapping a tab updates that index and passes it to
 * onTabSelected.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingsConstants
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.noRippleClickable

@Composable
fun KazanTab(
    modifier: Modifier = Modifier,
    tabs: List<Int> = listOf(R.string.kazan, R.string.my_orders),
    onTabSelected: (Int) -> Unit = {}
) {
    // Selection lives only inside this composable and always starts at 0. Callers cannot set it
    // from outside and only learn of changes through onTabSelected.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    // Width of a single tab: half of the measured row width
    var tabWidth by remember { mutableStateOf(0.dp) }
    // The target offset is tab width times index. For example, a 300dp row gives a 150dp tab
    // width, so selecting index 1 slides the indicator to 150dp over 300 ms.
    val indicatorOffsetX by animateDpAsState(
        targetValue = tabWidth * selectedTabIndex.intValue,
        animationSpec = tween(durationMillis = 300),
        label = ""
    )

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(AppTheme.colorScheme.coversSurfaceBase)
            .fillMaxWidth()
            .height(44.dp)
            .padding(4.dp),
    ) {
        // Box stacks children in declaration order, so the indicator is placed first to sit behind
        // the tab labels.
        KazanTabIndicator(
            width = tabWidth,
            offset = indicatorOffsetX,
            AppTheme.colorScheme.backgroundPrimary
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(10.dp))
                .onGloballyPositioned {
                    // The row's pixel width is converted to Dp through SettingsConstants'
                    // pixelToDp and divided by two whatever the size of tabs is. Until this first
                    // runs, tabWidth is 0.dp, so the indicator and items have no width.
                    tabWidth = with(SettingsConstants) { it.size.width.pixelToDp } / 2
                },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            tabs.forEachIndexed { index, item ->
                KazanTabItem(
                    {
                        // The index is stored before the callback runs. Tapping the already
                        // selected tab still calls onTabSelected with the same index.
                        selectedTabIndex.intValue = index
                        onTabSelected(index)
                    },
                    tabWidth,
                    item,
                    index == selectedTabIndex.intValue
                )
            }
        }
    }
}

@Composable
private fun KazanTabIndicator(width: Dp, offset: Dp, color: Color) {
    // The empty Card supplies the indicator's shape, fill colour and elevation. The offset moves
    // it sideways without changing its width.
    Card(
        modifier = Modifier
            .fillMaxHeight()
            .width(width = width)
            .offset(offset),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 4.dp)
    ) {}
}

@Composable
private fun KazanTabItem(onClick: () -> Unit, width: Dp, item: Int, isSelected: Boolean) {
    // The whole tab-width cell is the tap target, not just the text.
    Box(
        modifier = Modifier
            .width(width)
            .fillMaxHeight()
            .noRippleClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Only the selected tab uses contentPrimary; the others use coversContentSecondary.
        Text(
            text = stringResource(item),
            color = if (isSelected) AppTheme.colorScheme.contentPrimary else AppTheme.colorScheme.coversContentSecondary,
            style = AppTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium),
        )
    }
}

@Composable
@PreviewLightDark
private fun KazanTabPr() {
    DriverAppPreviewTheme {

    }
}
