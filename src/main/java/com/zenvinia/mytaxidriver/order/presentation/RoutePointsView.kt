/*
 * Lists the remaining stops of a taxi order as rows of icon, label and address, followed by a
 * divider. RoutePointsView picks the addresses, from the B to E route points when they exist or
 * else from the order's destination street. It passes each address to AddressView with a flag
 * saying whether that stop is the last one. AddressView only draws, and the flag chooses its icon.
 */
package com.zenvinia.mytaxidriver.order.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.order.data.room.entity.Order

@Composable
fun RoutePointsView(order: Order?, points: RoutePoints?) {
    // Each point is marked as the end point when no further point follows it
    points?.let {
        // A point whose address is null draws no row, but it still counts as a following point for
        // the one before it, so the earlier row keeps the route icon.
        it.bPoint?.address?.let { address -> AddressView(address, it.cPoint == null) }
        it.cPoint?.address?.let { address -> AddressView(address, it.dPoint == null) }
        it.dPoint?.address?.let { address -> AddressView(address, it.ePoint == null) }
        // E is the last slot checked, so it is always drawn as an end point.
        it.ePoint?.address?.let { address -> AddressView(address, true) }
    }

    // Without route points, fall back to the order's destination street
    if (points == null && order != null) {
        // ifBlank also catches whitespace-only streets, and the fallback resource text is then
        // shown as the address.
        val toStreet = order.toStreet.let { it.ifBlank { stringResource(R.string.tot_specified) } }
        AddressView(toStreet, true)
    }
    // The divider is drawn in every case: non-null points whose addresses are all null produce no
    // rows, and only this line appears.
    HorizontalDivider(
        color = AppTheme.colorScheme.outlinePrimary
    )
}

@Composable
private fun AddressView(address: String, endPoint: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon sits in a fixed 36dp rounded tile, and the 2dp padding keeps it centred inside.
        Row(
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = AppTheme.colorScheme.backgroundSecondary,
                    RoundedCornerShape(10.dp)
                )
                .padding(2.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // End points get the end icon tinted with the negative colour, while other stops keep
            // the route icon's own colours.
            if (endPoint) {
                Image(
                    painter = painterResource(R.drawable.ic_end_point),
                    contentDescription = "image description",
                    colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentColorFulNegative)
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_route_point),
                    contentDescription = "image description",
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // Every row shows the same label above its address, so stops differ only by their
            // order and icon.
            Text(
                text = stringResource(R.string.where),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colorScheme.contentSecondary
            )
            Text(
                text = address,
                style = AppTheme.typography.titleSmall,
                color = AppTheme.colorScheme.contentPrimary
            )
        }
    }
}
