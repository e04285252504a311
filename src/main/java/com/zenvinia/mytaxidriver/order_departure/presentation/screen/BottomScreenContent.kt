/*
 * Draws the top part of the order departure bottom sheet: a car image chosen from the order's
 * alias name, an optional waiting timer, and a button that expands or collapses the sheet,
 * followed by the detailed sheet content. The caller owns the sheet state and the coroutine scope.
 * A click launches toggleBottomSheet on that scope, and the arrow icon follows
 * state.bottomSheetState.currentValue. The order, route points, conditioner flag and the three
 * navigation callbacks pass unchanged to BottomScreenSheetContent. A null order still renders,
 * with the car image looked up from a null alias name and no timer.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_arriving.presentation.screen.carPictureByAliasName

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because BottomSheetScaffoldState and SheetValue are experimental Material 3
 * APIs; waitingTime is only handed to TimerSection together with the tariff's free waiting time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomScreenContent(
    order: Order?,
    waitingTime: Long,
    coroutineScope: CoroutineScope,
    state: BottomSheetScaffoldState,
    routePoints: RoutePoints?,
    hasConditioner: Boolean,
    openNavigatorList: () -> Unit,
    openNavigatorMap: () -> Unit,
    openClientInfo: () -> Unit,
) {
    // Only the top corners are rounded, so the sheet meets the screen's bottom edge; the two
    // chained paddings add up to 16 dp on the sides and top and 96 dp at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AppTheme.colorScheme.backgroundPrimary,
                RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            )
            .padding(16.dp)
            .padding(bottom = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier,
        ) {
            Row(
                modifier = Modifier
                    .width(46.dp)
                    .height(46.dp)
                    .background(
                        AppTheme.colorScheme.backgroundSecondary,
                        RoundedCornerShape(16.dp),
                    ),
                horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 64 by 29 dp image sits in a 46 dp square, aligned to its end edge and drawn
                // at its own size with no scaling.
                Image(
                    painter = painterResource(id = carPictureByAliasName(order?.aliasName)),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    alignment = Alignment.CenterEnd,
                    modifier = Modifier
                        .padding(1.dp)
                        .width(64.dp)
                        .height(29.dp),
                )
            }
            // The timer appears only when order, tariffOrder and freeWaitingTime are all non-null;
            // its weight of 1 lets it take the width left between the car box and the toggle
            // button.
            order?.tariffOrder?.freeWaitingTime?.let {
                TimerSection(modifier = Modifier.weight(1f), waitingTime, it)
            }

            // The clip to a circle comes before clickable, so the ripple is round; the 11 dp
            // padding after it widens the touch area around the 24 dp icon and its 1 dp padding,
            // giving 24 + 2 + 22 = 48 dp.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { coroutineScope.launch { toggleBottomSheet(state) } }
                    .padding(11.dp),
            ) {
                // currentValue is the settled sheet value, so the icon changes only after an
                // expand or collapse finishes: the collapse icon while expanded, the expand icon
                // in every other state.
                if (state.bottomSheetState.currentValue == SheetValue.Expanded) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_collapse),
                        contentDescription = "image description",
                        colorFilter = ColorFilter.tint(
                            AppTheme.colorScheme.contentPrimary,
                        ),
                        modifier = Modifier
                            .padding(1.dp)
                            .width(24.dp)
                            .height(24.dp),
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.ic_expand),
                        contentDescription = "image description",
                        colorFilter = ColorFilter.tint(
                            AppTheme.colorScheme.contentPrimary,
                        ),
                        modifier = Modifier
                            .padding(1.dp)
                            .width(24.dp)
                            .height(24.dp),
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // visible is fixed at true, so the sheet content is always composed here.
        AnimatedVisibility(
            visible = true,
            enter = expandVertically(expandFrom = Alignment.Bottom),
            exit = shrinkVertically(shrinkTowards = Alignment.Top),
        ) {
            BottomScreenSheetContent(
                order,
                routePoints,
                hasConditioner,
                openNavigatorList,
                openNavigatorMap,
                openClientInfo,
            )
        }
    }
}
