/*
 * Renders one order card: KazanOrderItem stacks a price-and-tariff row, a distance row and one or
 * two address rows, each drawn by its own composable from fields of a KazanAddOrder. Whether
 * toAddress is null drives two things at once: the price shown, which then includes the surge
 * amount, and whether a destination row appears at all. Colors and text styles are read from
 * AppTheme. A preview draws the card from the KazanAddJsonResult value declared at the end.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.util.isCash
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.util.priceFormatWithSpace
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.util.toFormattedKm
import com.zenvinia.mytaxidriver.old.api.json.KazanAddAddress
import com.zenvinia.mytaxidriver.old.api.json.KazanAddJsonResult
import com.zenvinia.mytaxidriver.old.api.json.KazanAddOrder
import com.zenvinia.mytaxidriver.old.util.parse
import kotlin.random.Random

/**
 * Preview entry point that draws the card inside DriverAppPreviewTheme, using the job of
 * fakeKazanOrder and a click handler that does nothing.
 */
@PreviewLightDark
@Composable
private fun KazanOrderItemPr() {
    DriverAppPreviewTheme {
        KazanOrderItem(
            order = fakeKazanOrder.job,
            onClick = {}
        )
    }
}

/**
 * Draws the full order card and calls onClick when any part of it is tapped. The caller's modifier
 * comes first, so the card's own width, shape and padding are applied after it.
 */
@Composable
fun KazanOrderItem(
    modifier: Modifier = Modifier,
    order: KazanAddOrder,
    onClick: () -> Unit,
) {
    // The clip comes before background so the fill gets rounded corners. Clickable comes before
    // padding, so the padded margin is tappable too and the ripple stays inside the rounded shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(AppTheme.colorScheme.coversSurfaceGBase)
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null toAddress counts as having no destination. TariffSection then adds the surge
        // amount to the price it shows.
        TariffSection(
            paymentType = order.paymentType,
            totalPrice = order.totalPrice,
            surgePrice = order.surgePrice,
            tariffName = order.tariffName,
            noDestination = order.toAddress == null,
            tariffColor = order.alertColor
        )
        DistanceSection(
            distance = order.distance,
            rideDistance = order.rideDistance,
            modifier = Modifier.padding(top = 6.dp)
        )
        // The pickup address is always shown, and its ring icon uses the accent color.
        AddressSection(
            color = AppTheme.colorScheme.contentColorFulAccent,
            address = order.fromAddress,
            modifier = Modifier.padding(top = 16.dp)
        )
        // The destination row appears only when toAddress is set. This is the same null check that
        // sets noDestination above, so the price with surge included and the missing destination
        // row always occur together.
        order.toAddress?.let {
            AddressSection(
                color = AppTheme.colorScheme.contentTertiary,
                address = it,
                modifier = Modifier.padding(top = 12.dp)
            )
        }
    }
}

/**
 * Shows the price with an icon on the left and the upper-cased tariff name with a colored dot on
 * the right. The price is totalPrice, plus surgePrice only when there is no destination; a null
 * surge counts as 0. For example, totalPrice 12000 and surgePrice 1500 show 13500 with no
 * destination, and 12000 otherwise. The surge icon appears only when there is no destination and
 * surgePrice is non-null. In every other case, including no destination with a null surge, the
 * icon is picked by paymentType.isCash(): the cash icon if true, the cashless icon if not.
 */
@Composable
fun TariffSection(
    modifier: Modifier = Modifier,
    paymentType: String,
    totalPrice: Long,
    surgePrice: Long?,
    tariffName: String,
    tariffColor: String,
    noDestination: Boolean,
) {
    val price = if (noDestination) (surgePrice ?: 0) + totalPrice else totalPrice
    val priceIcon =
        if (noDestination && surgePrice != null) R.drawable.ic_surge_price
        else if (paymentType.isCash()) R.drawable.ic_cash_24 else R.drawable.ic_cashless
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(priceIcon),
            contentDescription = paymentType
        )
        Text(
            text = "${price.priceFormatWithSpace()} ${stringResource(R.string.unit)}",
            style = AppTheme.typography.titleLarge.copy(color = AppTheme.colorScheme.contentPrimary)
        )

        // The weighted spacer takes up the leftover width, pushing the tariff group to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = tariffName.uppercase(),
                style = AppTheme.typography.labelLarge.copy(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontWeight = FontWeight.Bold
                )
            )
            // The dot's fill comes from the tariffColor string through Color.parse.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(Color.parse(tariffColor))
            )
        }
    }
}

/**
 * Always shows distance. A second item, with its own icon, is added only when rideDistance is
 * non-null.
 */
@Composable
fun DistanceSection(
    modifier: Modifier = Modifier,
    distance: Double,
    rideDistance: Double?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DistanceSectionItem(
            icon = R.drawable.ic_distance,
            distance = distance,
        )
        rideDistance?.let {
            DistanceSectionItem(
                icon = R.drawable.ic_ride_distance,
                distance = it
            )
        }
    }
}

/**
 * One icon-and-value pair. The icon is tinted with the tertiary content color, and the value is
 * the distance formatted by toFormattedKm with the km unit resource appended.
 */
@Composable
fun DistanceSectionItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    distance: Double
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.coversContentTertiary)
        )
        Text(
            text = "${distance.toFormattedKm()}${stringResource(R.string.km_)}",
            style = AppTheme.typography.titleSmall.copy(
                color = AppTheme.colorScheme.contentPrimary
            )
        )
    }
}

/**
 * One address line: a ring icon tinted with the given color next to the street text. The street
 * also serves as the icon's content description.
 */
@Composable
fun AddressSection(
    modifier: Modifier = Modifier,
    color: Color,
    address: KazanAddAddress
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_address_ring),
            contentDescription = address.street,
            tint = color
        )
        Text(
            text = address.street,
            style = AppTheme.typography.titleSmall.copy(
                color = AppTheme.colorScheme.contentPrimary,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * A rounded chip with a warning-color background and dark text showing a fixed time label. Its
 * padding sits inside the clip and background, so the fill surrounds the text.
 */
@Composable
fun ArrangedTimeSection(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(AppTheme.colorScheme.contentColorfulWarning)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Bugun, 19:12",
            style = AppTheme.typography.titleSmall.copy(color = AppTheme.colorScheme.immutableDark)
        )
    }
}


/**
 * Sample order read by the preview. The id comes from Random.nextLong(), so it changes on every
 * run. Both addresses are set, so the preview shows the card with a destination, where the price
 * excludes surge.
 */
val fakeKazanOrder = KazanAddJsonResult(
    type = "kazan_order",
    job = KazanAddOrder(
        Random.nextLong(),
        "2024-12-02T15:39:25+05:00",
        "2024-12-02T15:41:25+05:00",
        "cash",
        3,
        2450.00,
        20,
        6840.00,
        "econom",
        "Ekonom",
        "#2292C2",
        12000L,
        13500L,
        true,
        "Ichkariga kirmang, ko‘cha oldida turaman",
        KazanAddAddress(
            street = "Яккасарай район, Урикзор 7а, Ташкент",
            latitude = 12.00,
            longitude = 12.00
        ),
        KazanAddAddress(
            street = "Сергели туманий, Ма 13б, Тошкент",
            latitude = 12.00,
            longitude = 12.00
        )
    ),
    sequenceNum = 1L
)
