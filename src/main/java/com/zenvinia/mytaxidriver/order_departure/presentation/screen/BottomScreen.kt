/*
 * Builds the order-departure layout: a bottom sheet scaffold over the main screen content, with a
 * swipe button pinned to the bottom edge on top of both. The sheet starts expanded and is sent
 * back to expanded whenever it reaches the hidden state. Its peek height grows while uiState
 * carries a notification. One scaffold state is passed to the sheet content and the main content,
 * and the sheet content also gets the coroutine scope. A completed swipe calls onDepartureClick.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_arriving.presentation.screen.SwipeButton
import com.zenvinia.mytaxidriver.order_departure.presentation.contract.OrderDepartureContract
import kotlinx.coroutines.launch

/**
 * Reading uiState.value during composition means this function recomposes whenever the contract's
 * UiState changes, which re-evaluates the peek height below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomScreen(
    order: Order?,
    waitingTime: Long,
    routePoints: RoutePoints?,
    onDepartureClick: () -> Unit = {},
    openNavigatorMap: () -> Unit,
    openNavigatorList: () -> Unit,
    openClientInfo: () -> Unit,
    errorCase: Boolean,
    hasConditioner: Boolean,
    savedInstanceState: Bundle?,
    baseFragment: BaseFragmentComposable,
    uiState: State<OrderDepartureContract.UiState>
) {
    // The sheet opens expanded on first composition. The state is remembered, so later
    // recompositions keep the sheet's current position instead of resetting it.
    val state = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded
        )
    )
    // Tied to this composable's lifetime. It is also handed to the sheet content so that
    // coroutines launched there are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // This branch is only composed while the sheet is hidden.
    if (state.bottomSheetState.currentValue == SheetValue.Hidden) {
        // The Unit key makes the effect run once each time the branch enters composition. If the
        // sheet leaves Hidden and later returns to it, the branch re-enters and the effect starts
        // again.
        LaunchedEffect(Unit) {
            scope.launch {
                state.bottomSheetState.expand()
            }
        }
    }

    // Only the outer scaffold's bottom inset is applied to the Box. The sheet and the button lay
    // themselves out inside that space.
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = contentPadding.calculateBottomPadding())
        ) {
            // The BottomScreenContent call in sheetContent and the one in content take different
            // parameter sets, so they resolve to different overloads.
            BottomSheetScaffold(
                sheetContent = {
                    BottomScreenContent(
                        order = order,
                        waitingTime = waitingTime,
                        coroutineScope = scope,
                        state = state,
                        routePoints = routePoints,
                        hasConditioner = hasConditioner,
                        openNavigatorList = openNavigatorList,
                        openNavigatorMap = openNavigatorMap,
                        openClientInfo = openClientInfo
                    )
                },
                scaffoldState = state,
                sheetPeekHeight = if (uiState.value.notificationType != null) 234.dp else 166.dp,
                sheetContainerColor = Color.Transparent,
                sheetShadowElevation = 0.dp,
                sheetDragHandle = {
                    BottomScreenNotificationContent(uiState)
                },
                content = {
                    BottomScreenContent(
                        state = state,
                        uiState = uiState,
                        baseFragment = baseFragment,
                        savedInstanceState = savedInstanceState
                    )
                }
            )

            // Declared after the sheet scaffold, so the Box draws it on top. navigationBarsPadding
            // keeps the button above the system navigation bar.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .background(AppTheme.colorScheme.backgroundPrimary)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
            ) {
                SwipeButton(
                    swipeAction = remember(onDepartureClick) { { onDepartureClick() } },
                    actionName = stringResource(id = R.string.clientInTheCar),
                    trackBackground = AppTheme.colorScheme.contentColorFulAccent,
                    dodColor = AppTheme.colorScheme.contentColorFulAccent.copy(
                        alpha = 0.5f
                    ),
                    textColor = AppTheme.colorScheme.immutableWhite,
                    iconColor = AppTheme.colorScheme.contentPrimary,
                    thumbColor = AppTheme.colorScheme.backgroundSecondary,
                    mainBackground = AppTheme.colorScheme.backgroundTertiary,
                    isInitial = errorCase
                )
            }
        }
    }
}
