/*
 * Lays out the order part of a bottom sheet: the pickup street, the route, the air-conditioner row
 * and three action buttons. It holds no state. Each button only calls the callback it is given,
 * and all three share the private OrderActionButton for their look.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.presentation.RoutePointsView
import com.zenvinia.mytaxidriver.order_accept.AirConditionerRow

/**
 * The pickup address, the route and the services of the order, then the buttons: navigator (the
 * saved one), choice of navigator, and the client.
 */
@Composable
fun BottomScreenSheetContent(
    order: Order?,
    routePoints: RoutePoints?,
    hasConditioner: Boolean,
    openNavigatorList: () -> Unit,
    openNavigatorMap: () -> Unit,
    openClientInfo: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // With a null order the street line is left out, but RoutePointsView is still called with
        // the null order and the given route points.
        order?.let {
            Text(it.fromStreet, color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.titleSmall)
        }
        RoutePointsView(order, routePoints)
        AirConditionerRow(hasConditioner, false)
        // The middle button has no weight, so it takes just the room its icon and padding need.
        // The outer two have weight 1 each and split the rest equally.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OrderActionButton(Modifier.weight(1f), R.drawable.ic_map, stringResource(R.string.map), openNavigatorMap)
            // A null text makes this an icon-only button.
            OrderActionButton(Modifier, R.drawable.ic_settings, null, openNavigatorList)
            // openClientInfo is passed on as is and takes no argument here.
            OrderActionButton(Modifier.weight(1f), R.drawable.ic_call, stringResource(R.string.call), openClientInfo)
        }
    }
}

/**
 * Shared button: a fixed 56dp height, 16dp rounded corners, a tinted icon and optional text.
 */
@Composable
private fun OrderActionButton(modifier: Modifier, icon: Int, text: String?, onClick: () -> Unit) {
    // Clip comes before background and clickable, so both the fill and the ripple keep the rounded
    // corners. The 16dp side padding is inside the click area.
    Row(
        modifier = modifier
            .height(56.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colorScheme.backgroundSecondary)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description and is tinted contentPrimary to match the text.
        Image(painterResource(icon), null, colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary))
        // Without text only the icon is placed, centred by the arrangement.
        text?.let { Text(it, color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.titleSmall) }
    }
}
