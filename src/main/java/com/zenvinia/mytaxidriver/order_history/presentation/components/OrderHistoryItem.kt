/*
 * Renders one entry of an order-history list as a card showing order id, tariff name, time and
 * cost, plus a plain date header and a design preview. The caller picks each card's corner shape
 * and divider through roundBottom and hideDivider, which it sets by the row's place in its group.
 * A tap reports the order id through onClick, and a null item draws a card whose texts are empty.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.noRippleClickable
import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistoryItem
import com.zenvinia.mytaxidriver.order_history.utils.decimalFormatWithSpaces

@Composable
fun OrderHistoryItem(
    onClick: (Long) -> Unit = {},
    item: OrderHistoryItem?,
    roundBottom: Boolean = false,
    hideDivider: Boolean = false,
) {
    val bottomCornersShape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
    val allCornersShape = RoundedCornerShape(16.dp)
    // The four flag combinations map as follows: both true gives all corners rounded, only
    // roundBottom gives bottom corners, neither gives square corners, and only hideDivider gives
    // top corners.
    val shape =
        if (hideDivider && roundBottom) allCornersShape else if (hideDivider.not()) {
            if (roundBottom) bottomCornersShape else RoundedCornerShape(0.dp)
        } else RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        )

    if (!hideDivider) {
        // The divider sits above the card, outside its Column. Background comes before padding, so
        // the card-coloured strip spans the full width while the line is inset 12dp.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppTheme.colorScheme.backgroundSecondary)
                .padding(horizontal = 12.dp),
            color = AppTheme.colorScheme.outlineSecondary
        )
    }

    // Because noRippleClickable comes after padding(16.dp), only the inner content area takes
    // taps, not the 16dp border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.backgroundSecondary, shape)
            .padding(16.dp)
            .noRippleClickable { onClick(item?.orderId ?: 0) }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A null orderId passes "" as the format argument, so the label still shows its fixed
            // text.
            Text(
                text = stringResource(R.string.order_history_details_order_id, item?.orderId ?: ""),
                color = AppTheme.colorScheme.contentSecondary,
                style = AppTheme.typography.bodySmall
            )
            Text(
                text = item?.tariffName ?: "",
                color = AppTheme.colorScheme.contentSecondary,
                style = AppTheme.typography.headlineSmall
            )
        }
        HeightSpacer(4.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A null result from hourMinuteFormat shows an empty string rather than failing.
            Text(
                text = DateUtil.hourMinuteFormat(item?.orderDate) ?: "",
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.titleSmall
            )
            // Cost is formatted and placed in the resource template only when totalCost is
            // non-null, for example 21000 passed through decimalFormatWithSpaces. Otherwise the
            // text is empty.
            Text(
                text = item?.totalCost?.let {
                    stringResource(
                        R.string.order_history_details_order_cost,
                        decimalFormatWithSpaces(it)
                    )
                } ?: "",
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.titleSmall
            )
        }
    }
}

/**
 * Shows the given date string as is, with no parsing or formatting.
 */
@Composable
fun OrderHistoryItemHeader(date: String) {
    Text(
        text = date,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 12.dp)
            .padding(horizontal = 4.dp),
        color = AppTheme.colorScheme.contentPrimary,
        style = AppTheme.typography.titleSmall

    )
}

@Preview
@Composable
fun OrderHistoryItemPreview() {
    Column {
        OrderHistoryItemHeader("20 noyabr, kecha")
        // Uses the default flags, so the preview draws a divider above a card with square corners.
        OrderHistoryItem(
            item = OrderHistoryItem(
                orderId = 1288908,
                totalCost = 21000,
                tariffName = "Komfort",
                orderDate = "22:44"
            )
        )
    }
}
