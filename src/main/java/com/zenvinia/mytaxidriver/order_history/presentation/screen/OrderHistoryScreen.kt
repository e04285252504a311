/*
 * Shows the driver's order history as three tabs (finished, missed, cancelled) over a horizontal
 * pager, inside a fragment that hosts Compose content. The fragment takes state and an intent
 * handler from its view model and passes both to OrderHistoryScreenContent. That composable keeps
 * the selected tab and the pager page in step in both directions. Scroll offsets reported by the
 * lists are written into one shared holder, which drives the header's colour, tab indicator and
 * divider.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.screen

import android.os.Bundle
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.ViewModelProvider

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.fragment.ComposeFragment
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.NoRippleInteractionSource
import com.zenvinia.mytaxidriver.order_history.presentation.components.CustomOrderHistoryTabIndicator
import com.zenvinia.mytaxidriver.order_history.presentation.contract.OrderHistoryContract
import com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.OrderHistoryViewModel
import com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl.OrderHistoryViewModelImpl
import com.zenvinia.mytaxidriver.order_history.utils.OrderHistoryType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Orders tab screen (R.id.orderHistoryScreen): the finished, missed and cancelled lists.
 */
@AndroidEntryPoint(ComposeFragment::class)
class OrderHistoryScreen : Hilt_OrderHistoryScreen() {

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this). Callers
     * see only the OrderHistoryViewModel interface.
     */
    private val viewModel: OrderHistoryViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[OrderHistoryViewModelImpl::class.java]
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // The flow is collected as a State and passed without being read, so only code that reads
        // uiState recomposes when the state changes. Intents go straight to the view model through
        // a method reference.
        OrderHistoryScreenContent(viewModel.uiStateFlow.collectAsState(), viewModel::onEventDispatch)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderHistoryScreenContent(
    uiState: State<OrderHistoryContract.UiState>,
    event: (OrderHistoryContract.Intent) -> Unit,
) {

    // The list order must match the OrderHistoryType ordinals, because tab index i selects page i
    // and each page is matched against those ordinals below.
    val tabItems = listOf(
        stringResource(R.string.finishedOrders),
        stringResource(R.string.missedOrders),
        stringResource(R.string.canceledOrders)
    )
    val pagerState = rememberPagerState(pageCount = { tabItems.size })
    // Shared scroll position: the lists write it, and the header colour, tab indicator and divider
    // read it. Zero means the list is at its top.
    val listScrollOffset = remember { mutableIntStateOf(0) }
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    // Any positive offset (for example 40) animates the header to backgroundSecondary. Returning
    // to 0 animates it back to backgroundPrimary.
    val color by animateColorAsState(
        targetValue = if (listScrollOffset.intValue > 0)
            AppTheme.colorScheme.backgroundSecondary
        else
            AppTheme.colorScheme.backgroundPrimary,
        label = ""
    )

    // Restarts on every change of the selected tab and animates the pager to that page. This is
    // how a tab tap moves the pager.
    LaunchedEffect(selectedTabIndex.intValue) {
        pagerState.animateScrollToPage(
            selectedTabIndex.intValue
        )
    }

    // Copies the page back to the tab only once scrolling has stopped. For example, tapping tab 2
    // from tab 0 passes page 1 on the way. Without this guard the index would be set to 1
    // mid-scroll, restarting the effect above and stopping the pager on page 1.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex.intValue = pagerState.currentPage
        }
    }


    Column(modifier = Modifier.fillMaxSize()) {
        // The top bar, tabs and optional divider share the animated colour, so the whole header
        // changes together.
        Column(
            modifier = Modifier.background(color)
        ) {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(R.string.orders_history)) }, // Screen title
                navigationIcon = {
                    IconButton(onClick = { event(OrderHistoryContract.Intent.Back) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = color,
                    titleContentColor = AppTheme.colorScheme.contentPrimary
                )
            )

            // The indicator gets the pager state and scroll offset so it can follow the pager
            // position. The empty divider lambda draws no divider under the tabs.
            ScrollableTabRow(
                selectedTabIndex = selectedTabIndex.intValue,
                modifier = Modifier.fillMaxWidth()
                    .background(color)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                containerColor = color,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    CustomOrderHistoryTabIndicator(tabPositions, pagerState, listScrollOffset.intValue)
                },
                divider = {
                }
            ) {
                // The selected tab gets primary colour and labelLarge, and the others get tertiary
                // colour and bodySmall.
                tabItems.forEachIndexed { index, tabTitle ->
                    val isCurrentTab = index == selectedTabIndex.intValue
                    val contentColor = if (isCurrentTab) {
                        AppTheme.colorScheme.contentPrimary
                    } else {
                        AppTheme.colorScheme.contentTertiary
                    }
                    val textStyle = if (isCurrentTab) {
                        AppTheme.typography.labelLarge
                    } else {
                        AppTheme.typography.bodySmall
                    }

                    // A click only updates selectedTabIndex, and the effect keyed on it then
                    // scrolls the pager. zIndex(6f) draws the tabs above row children with a lower
                    // z-index.
                    Tab(
                        selected = isCurrentTab,
                        onClick = {
                            selectedTabIndex.intValue = index
                        },
                        modifier = Modifier.zIndex(6f),
                        interactionSource = NoRippleInteractionSource(),
                        text = {
                            Text(
                                text = tabTitle,
                                color = contentColor,
                                maxLines = 1,
                                style = textStyle
                            )
                        }
                    )
                }
            }
            HeightSpacer(6.dp)
            // The divider appears under the same condition as the colour change, once the list has
            // scrolled away from the top.
            if (listScrollOffset.intValue > 0)
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = AppTheme.colorScheme.outlineSecondary
                )
        }

        // weight(1f) gives the pager all the height left below the header.
        HorizontalPager(
            state = pagerState, modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The list is chosen by comparing pagerState.currentPage with the OrderHistoryType
                // ordinals. Each branch passes the same state and event handler, plus a string
                // key.
                when (pagerState.currentPage) {
                    OrderHistoryType.FINISHED.ordinal -> {
                        // Every list writes its offset into the same holder, so the header
                        // reflects whichever list reported last.
                        OrdersList(uiState, event, "finished") { offset ->
                            listScrollOffset.intValue = offset
                        }
                    }

                    OrderHistoryType.MISSED.ordinal -> {
                        OrdersList(uiState, event, "missed") { offset ->
                            listScrollOffset.intValue = offset
                        }
                    }

                    OrderHistoryType.CANCELLED.ordinal -> {
                        OrdersList(uiState, event, "cancelled") { offset ->
                            listScrollOffset.intValue = offset
                        }
                    }
                }
            }
        }
    }
}
