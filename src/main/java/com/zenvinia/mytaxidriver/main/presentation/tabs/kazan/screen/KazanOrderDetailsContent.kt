/*
 * Renders the details screen for a single KazanAddOrder as a vertical Compose layout: distance
 * pills, a tariff and service card, pickup and optional destination addresses, an optional
 * comment, and an accept button pinned to the bottom. KazanOrderDetailsContent reads each field
 * from the order and hands it to the smaller section composables. Those sections hold no state and
 * only draw what they receive. Acceptance is reported upward through the onAcceptOrder callback.
 * The preview at the end rebuilds the same column with literal values.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.main.presentation.components.AddressSection
import com.zenvinia.mytaxidriver.main.presentation.components.DistanceSectionItem
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.KazanContract
import com.zenvinia.mytaxidriver.old.api.json.KazanAddAddress
import com.zenvinia.mytaxidriver.old.api.json.KazanAddOrder
import com.zenvinia.mytaxidriver.old.util.parse

@Composable
fun KazanOrderDetailsContent(
    modifier: Modifier = Modifier,
    kazanAddOrder: KazanAddOrder,
    event: (KazanContract.Intent) -> Unit,
    onAcceptOrder: () -> Unit,
) {
    // The column fills the screen so that the weighted Spacer below has free height to absorb. The
    // two padding calls stack: 16dp on each side, then 10dp at the top and 16dp at the bottom.
    // spacedBy puts 12dp between every child, including around the Spacer.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 10.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // clip comes before background, so the fill takes the clipped outline.
        // RoundedCornerShape(50) is a percentage, so each distance item is drawn as a pill. The
        // padding after background sits inside the coloured area. One itemModifier is shared, so
        // both pills look the same.
        DetailsDistanceSection(
            itemModifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(AppTheme.colorScheme.coversSurfaceBase)
                .padding(start = 10.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
            distance = kazanAddOrder.distance,
            rideDistance = kazanAddOrder.rideDistance
        )

        ServiceDetailsSection(
            tariffName = kazanAddOrder.tariffName,
            tariffColor = kazanAddOrder.alertColor,
            hasAirConditioner = kazanAddOrder.isAirConditioner
        )

        OrderDetailsAddressSection(
            fromAddress = kazanAddOrder.fromAddress,
            toAddress = kazanAddOrder.toAddress
        )

        // When the order has no comment, the comment box is left out entirely and the button moves
        // no further down, because the Spacer takes up the freed height.
        kazanAddOrder.comment?.let {
            CommentSection(it)
        }

        // weight(1f) gives the Spacer all leftover height, which keeps the accept button at the
        // bottom however many sections are shown above it.
        Spacer(Modifier.weight(1f))
        KazanCountDownButton(onAcceptOrder = onAcceptOrder)
    }

    BackHandler(false) {
        event(KazanContract.Intent.Back)
    }
}

@Composable
fun KazanCountDownButton(
    modifier: Modifier = Modifier,
    seconds: Int = 8,
    onAcceptOrder: () -> Unit
) {

    // The click goes straight to onAcceptOrder, and this composable keeps no state. The label
    // comes only from a string resource, and elevation = null removes the default button shadow.
    Button(
        onClick = onAcceptOrder,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = AppTheme.colorScheme.buttonPrimary2
        ),
        elevation = null,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
    ) {
        Text(
            text = stringResource(id = R.string.accept_kazan_timer),
            style = AppTheme.typography.labelLarge.copy(
                color = AppTheme.colorScheme.immutableDark
            )
        )
    }


}

@Composable
fun CommentSection(comment: String) {
    // The top-start corner is square while the other three are rounded by 10dp. The same shape is
    // passed to clip and to border, so the warning outline follows the rounded corners instead of
    // the box bounds.
    val shape = RoundedCornerShape(topStart = 0.dp, topEnd = 10.dp, bottomEnd = 10.dp, bottomStart = 10.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppTheme.colorScheme.customWidgetComment)
            .border(BorderStroke(1.dp, AppTheme.colorScheme.contentColorfulWarning), shape)
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = comment,
            style = AppTheme.typography.titleSmall.copy(
                fontWeight = FontWeight.Medium
            ),
            color = AppTheme.colorScheme.contentPrimary
        )
    }
}

/**
 * fromAddress is required and always drawn in the accent colour. toAddress is optional.
 */
@Composable
fun OrderDetailsAddressSection(
    fromAddress: KazanAddAddress,
    toAddress: KazanAddAddress?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(AppTheme.colorScheme.coversSurfaceGBase)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AddressSection(
            modifier = Modifier,
            color = AppTheme.colorScheme.contentColorFulAccent,
            address = fromAddress
        )
        // A destination is drawn only when present, in the tertiary colour. Its 16dp top padding
        // separates it from the pickup row, which has no padding of its own.
        toAddress?.let {
            AddressSection(
                modifier = Modifier.padding(top = 16.dp),
                color = AppTheme.colorScheme.contentTertiary,
                address = toAddress
            )
        }
    }
}

/**
 * tariffName is upper-cased before display, so "Startdome" in the preview shows as STARTDOME.
 * tariffColor is a colour string, such as "#FF0000", passed through Color.parse to tint the tariff
 * text.
 */
@Composable
fun ServiceDetailsSection(tariffName: String, tariffColor: String, hasAirConditioner: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(AppTheme.colorScheme.coversSurfaceGBase)
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ServiceItem(
            serviceName = stringResource(id = R.string.tariff),
            serviceContent = tariffName.uppercase(),
            contentColor = Color.parse(tariffColor)
        )
        // The divider and the air-conditioner row appear together. With hasAirConditioner false,
        // the card holds only the tariff row and no separator.
        if (hasAirConditioner) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppTheme.colorScheme.coversOutlineTertiary
            )
            ServiceItem(
                serviceName = stringResource(id = R.string.service),
                serviceContent = stringResource(id = R.string.air_conditioner)
            )
        }
    }
}

@Composable
fun ServiceItem(
    modifier: Modifier = Modifier,
    serviceName: String,
    serviceContent: String,
    contentColor: Color = AppTheme.colorScheme.contentColorFulAccent
) {
    // The vertical padding is applied before fillMaxWidth, which gives each row 20dp above and
    // below its text. SpaceBetween pushes the name to the left edge and the value to the right
    // edge.
    Row(
        modifier = modifier
            .padding(vertical = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = serviceName,
            style = AppTheme.typography.titleSmall.copy(
                color = AppTheme.colorScheme.contentPrimary,
                fontWeight = FontWeight.Medium
            )
        )
        Text(
            text = serviceContent,
            style = AppTheme.typography.labelLarge.copy(
                color = contentColor,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * rideDistance is nullable. When it is null, only the first pill, with the ic_distance icon, is
 * shown. Otherwise a second pill with ic_ride_distance follows, 6dp apart from the first.
 */
@Composable
fun DetailsDistanceSection(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    distance: Double,
    rideDistance: Double?
) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DistanceSectionItem(
            modifier = itemModifier,
            icon = R.drawable.ic_distance,
            distance = distance
        )
        rideDistance?.let {
            DistanceSectionItem(
                modifier = itemModifier,
                icon = R.drawable.ic_ride_distance,
                distance = rideDistance
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun KazanOrderDetailsContentPr() {
    DriverAppPreviewTheme {
        // This column repeats the layout of KazanOrderDetailsContent by hand, feeding literal
        // values instead of a KazanAddOrder. Any change to the real screen's sections, spacing or
        // padding has to be copied here for the preview to stay accurate.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(top = 10.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DetailsDistanceSection(
                itemModifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(AppTheme.colorScheme.coversSurfaceBase)
                    .padding(start = 10.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                distance = 2.38,
                rideDistance = 2.56
            )

            ServiceDetailsSection(
                tariffName = "Startdome",
                tariffColor = "#FF0000",
                hasAirConditioner = true
            )

            // Both addresses are given, so the preview shows the destination row with its top
            // padding and tertiary colour.
            OrderDetailsAddressSection(
                fromAddress = KazanAddAddress(
                    "Худжанд",
                    1547.63,
                    10585.81
                ),
                toAddress = KazanAddAddress(
                    "Душанбе",
                    7635.64,
                    4237.75
                )
            )

            CommentSection("Пассажир просит прийти без опозданий")


            Spacer(Modifier.weight(1f))
            // The empty lambda means tapping the button in the preview does nothing.
            KazanCountDownButton(onAcceptOrder = {

            })
        }

    }
}
