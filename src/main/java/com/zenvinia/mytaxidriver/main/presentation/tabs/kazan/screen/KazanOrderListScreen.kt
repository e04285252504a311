/*
 * Renders the order-list tab as a lazy list of order cards, with a placeholder when there are no
 * orders. It also provides a top bar that fades between an order count and a price-and-payment
 * title for the open order. Data comes in through uiState and a LazyListState owned by the caller.
 * Taps and the final scroll position go back out only as KazanContract intents passed to the event
 * callback, so the caller can restore the same position when the screen returns.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.main.presentation.components.KazanOrderItem
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.KazanContract
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.util.isCash
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.util.priceFormatWithSpace

/**
 * Does not create or reset scrollState. Whatever the caller restores into it is what the list
 * shows on entry.
 */
@Composable
fun KazanOrderListScreenContent(
    modifier: Modifier = Modifier,
    uiState: KazanContract.UiState,
    event: (KazanContract.Intent) -> Unit,
    scrollState: LazyListState,
) {
    val localModifier = modifier
        .fillMaxSize()
        .background(AppTheme.colorScheme.backgroundPrimary)
        .padding(horizontal = 10.dp)

    LazyColumn(
        modifier = localModifier,
        contentPadding = PaddingValues(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        state = scrollState
    ) {
        // Keying by orderId lets animateItem track each card across inserts, moves and removals.
        // LazyColumn requires unique keys, so two orders with the same orderId would throw at
        // composition.
        items(uiState.orders, key = { it.orderId }) { order ->
            KazanOrderItem(
                modifier = Modifier.animateItem(),
                order = order,
                onClick = {
                    event(KazanContract.Intent.ShowOrderDetails(order))
                }
            )
        }
        // The placeholder is added as a list item rather than replacing the list, so it gets the
        // same padding, spacing and centering as the cards.
        if (uiState.orders.isEmpty()) {
            item { KazanEmptyState() }
        }
    }

    // Saves the list position when the screen leaves composition
    DisposableEffect(null) {
        // The null key means the effect is not restarted on recomposition, so this runs once when
        // the content leaves composition. It reads the index and offset at that moment, not when
        // the effect started.
        onDispose {
            event(
                KazanContract.Intent.SaveScrollState(
                    scrollState.firstVisibleItemIndex,
                    scrollState.firstVisibleItemScrollOffset
                )
            )
        }
    }
}

/**
 * Centered icon over a fixed-width caption. The 160 dp width makes longer captions wrap into a
 * narrow centered block.
 */
@Composable
fun KazanEmptyState(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The description is null because the caption below carries the meaning for accessibility.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_kazan_empty),
            contentDescription = null,
            tint = AppTheme.colorScheme.coversContentSecondary
        )
        Text(
            modifier = Modifier.width(160.dp),
            text = stringResource(R.string.empty_kazan_orders),
            color = AppTheme.colorScheme.contentSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.labelLarge.copy(
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * isOrderDetailsShown selects both the title and whether a navigation button exists. The price,
 * surge, destination and payment arguments are read only in the details state.
 */
@Composable
fun AnimatedKazanTopBar(
    ordersCount: Int = 10,
    totalPrice: Long = 0,
    surgePrice: Long? = 0,
    isOrderDetailsShown: Boolean = false,
    isOrderWithoutDestination: Boolean,
    paymentType: String?,
    onBack: () -> Unit
) {
    // Cross-fades the two titles and animates the bar's size change over 300 ms, because the two
    // titles have different widths.
    CenterAlignedTopAppBar(
        title = {
            AnimatedContent(
                targetState = isOrderDetailsShown,
                transitionSpec = {
                    fadeIn() togetherWith fadeOut() using SizeTransform { _, _ ->
                        tween(300)
                    }
                }
            ) { isOrderDetailShown ->
                if (isOrderDetailShown) {
                    OrderDetailsTopBarTitle(
                        totalPrice = totalPrice,
                        surgePrice = surgePrice,
                        isOrderWithoutDestination = isOrderWithoutDestination,
                        paymentType = paymentType
                    )
                } else {
                    OrderListTopBarTitle(ordersCount)
                }
            }
        },
        navigationIcon = {
            if (isOrderDetailsShown) {
                // Present only while details are shown. Tapping it calls onBack.
                IconButton(
                    onClick = onBack
                ) {
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = AppTheme.colorScheme.backgroundPrimary
        )
    )
}

/**
 * Shows the localized label followed by the count, for example "label: 3".
 */
@Composable
fun OrderListTopBarTitle(ordersCount: Int) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "${stringResource(R.string.orders)}: $ordersCount",
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.headlineNormal
        )
    }
}

@Composable
fun OrderDetailsTopBarTitle(
    totalPrice: Long,
    surgePrice: Long?,
    isOrderWithoutDestination: Boolean,
    paymentType: String?
) {
    // Surge is added only for orders without a destination. With surge 150 and total 500, the
    // result is 650 without a destination and 500 with one. A null surge counts as 0.
    val totalPrices =
        if (isOrderWithoutDestination) (surgePrice ?: 0) + totalPrice else totalPrice
    // Checks run in order. The surge icon wins only when there is no destination and surge is
    // non-null. Otherwise paymentType decides between the cash and cashless icons.
    val orderTypeRes = if (isOrderWithoutDestination && surgePrice != null) {
        R.drawable.ic_surge_price
    } else if (paymentType.isCash()) {
        R.drawable.ic_cash_24
    } else {
        R.drawable.ic_cashless
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = orderTypeRes), contentDescription = null)
        // The amount goes through priceFormatWithSpace and is followed by a space and the
        // localized unit string.
        Text(
            text = "${totalPrices.priceFormatWithSpace()} ${stringResource(R.string.unit)}",
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.titleLarge
        )
    }
}

@PreviewLightDark
@Composable
private fun KazanOrderListScreenPr() {
    DriverAppPreviewTheme {
    }
}

var a: Long = 1L
var oI: Long = 1111
