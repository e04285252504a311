/*
 * Shows a driver's paged order history as a scrolling list, with orders grouped under date
 * headers. The paging flow is read from the UI state and collected into lazy paging items. On
 * first composition the screen asks for orders with the given status through the event callback.
 * It also reports the scroll offset to the caller. A shimmer covers the initial load, another
 * covers loading of each further page, and an empty view appears when loading has finished with no
 * items.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zenvinia.mytaxidriver.order_history.presentation.components.OrderHistoryItem
import com.zenvinia.mytaxidriver.order_history.presentation.components.OrderHistoryItemHeader
import com.zenvinia.mytaxidriver.order_history.presentation.components.OrderHistoryLoadingShimmer
import com.zenvinia.mytaxidriver.order_history.presentation.components.OrderHistoryNextPageLoadingShimmer
import com.zenvinia.mytaxidriver.order_history.presentation.contract.OrderHistoryContract
import com.zenvinia.mytaxidriver.order_history.utils.OrderHistoryDateUtils
import kotlinx.coroutines.flow.emptyFlow

@Composable
fun OrdersList(
    uiState: State<OrderHistoryContract.UiState>,
    event: (OrderHistoryContract.Intent) -> Unit,
    orderStatus: String = "finished",
    onVisibleItemOffset: (Int) -> Unit = {}
) {
    val context = LocalContext.current

    // A null flow becomes an empty flow, so a missing list shows as zero items rather than
    // failing.
    val orderHistoryItems = (uiState.value.orderHistories ?: emptyFlow()).collectAsLazyPagingItems()

    val lazyListState = rememberLazyListState()
    val firstVisibleItemOffset =
        remember {
            // The offset is forced to at least 1 once the first item has scrolled away, so callers
            // can still tell the list is scrolled when the top row sits exactly aligned. For
            // example, index 2 with offset 0 gives 1, while index 0 with offset 0 gives 0.
            derivedStateOf {
                lazyListState.firstVisibleItemScrollOffset
                    .coerceAtLeast(if (lazyListState.firstVisibleItemIndex > 0) 1 else 0)
            }
        }

    // Keyed on Unit, so a later change to orderStatus does not fetch again.
    LaunchedEffect(Unit) { event(OrderHistoryContract.Intent.Fetch(orderStatus)) }

    LaunchedEffect(firstVisibleItemOffset.value) {
        onVisibleItemOffset(firstVisibleItemOffset.value)
    }
    OrderHistoryLoadingShimmer(
        orderHistoryItems.loadState.refresh is LoadState.Loading
    )

    // The empty view is drawn alongside the LazyColumn, not instead of it.
    if (orderHistoryItems.loadState.refresh !is LoadState.Loading && orderHistoryItems.itemCount == 0) EmptyOrders()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        state = lazyListState
    ) {

        // Holds the loaded indexes for each date label; mutableMapOf keeps insertion order, so the
        // headers follow list order.
        val groupedOrderHistoryItemId = mutableMapOf<String, MutableList<Int>>()
        var lastDate: String? = null

        for (index in 0 until orderHistoryItems.itemCount) {
            // peek reads a loaded item without prompting the next page to load; null placeholders
            // are skipped.
            val orderHistory = orderHistoryItems.peek(index)
            orderHistory?.let {
                val tempHistoryDate =
                    OrderHistoryDateUtils.getDateOfMonthOrderHistory(
                        orderHistory.orderDate ?: "",
                        context
                    )
                // A new group starts whenever the date label changes. For example, labels A, A, B
                // give A→[0,1] and B→[2].
                if (lastDate == null || tempHistoryDate != lastDate) {
                    groupedOrderHistoryItemId[tempHistoryDate] = mutableListOf()
                    lastDate = tempHistoryDate
                }
                groupedOrderHistoryItemId[lastDate]?.add(index)
            }
        }

        groupedOrderHistoryItemId.forEach { (header, orderHistories) ->
            item(key = header) { OrderHistoryItemHeader(header) }
            items(orderHistories.count()) { indexJ ->
                val item = orderHistories[indexJ]
                // Unlike peek, indexing here lets paging fetch the next page as the user nears the
                // end.
                val orderHistory = orderHistoryItems[item]

                val isFirst = item == orderHistories.first()
                val isLast = item == orderHistories.last()
                // Remembered per orderStatus and event, and only orders with the "finished" status
                // open the details screen.
                val onHistoryItemClicked = remember(orderStatus, event) {
                    { id: Long ->
                        if (orderStatus == "finished")
                            event(OrderHistoryContract.Intent.OrderHistoryDetails(id))
                    }
                }

                OrderHistoryItem(
                    onClick = onHistoryItemClicked,
                    item = orderHistory,
                    roundBottom = isLast,
                    hideDivider = isFirst
                )
            }
        }
        // This trailing row shows the shimmer while the next page is loading.
        item {
            OrderHistoryNextPageLoadingShimmer(
                orderHistoryItems.loadState.append is LoadState.Loading
            )
        }
    }
}
