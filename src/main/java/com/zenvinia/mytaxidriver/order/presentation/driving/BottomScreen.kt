/*
 * Builds the in-ride driving screen: a Material 3 bottom sheet over the main content, with a
 * swipe-to-finish button pinned to the bottom edge. The caller's callbacks and order values are
 * split between BottomSheetContent, which fills the sheet, and BottomScreenContent, which sits
 * behind it. Both receive the same scaffoldState, so they act on one sheet. The composable itself
 * keeps an elapsed-ride-time string that a once-per-second loop refreshes from MyTaxiDriver.order,
 * and it observes the HAS_CHAIN_ORDER preference to pass down as state.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.chibatching.kotpref.livedata.asLiveData
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.order_arriving.presentation.screen.SwipeButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The caller owns all order data and actions. This function holds only the sheet state, the
 * ticking time text and the observed chain-order flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomScreen(
    onDrivingClick: () -> Unit,
    switchChainChange: (Boolean) -> Unit,
    openNavigatorMap: () -> Unit,
    openNavigatorList: () -> Unit,
    cancelWaitingClick: () -> Unit,
    orderFinishClick: () -> Unit,
    startWaitingClick: () -> Unit,
    paymentType: String?,
    visibleWaitingButton: Boolean,
    isEnableWaitingButton: Boolean,
    waitingTime: Long?,
    totalCost: String,
    isFreeConditionalTime: Boolean,
    savedInstanceState: Bundle?,
    hasConditioner: Boolean,
    routePoints: RoutePoints?,
    isSwitchedChainOrder: Boolean,
    baseFragment: BaseFragmentComposable,
    uiState: State<OrderDrivingContract.UiState>,
    currentLocation: TrackLocation?
) {
    // Shown as "00:00" until the first tick finds a client-on-board time. It is passed as the
    // State object itself, so only readers of its value recompose on each tick.
    val drivingTime = remember { mutableStateOf("00:00") }

    // The sheet opens expanded. The Hidden check below tries to keep it from staying hidden.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded
    )
    val scaffoldState = rememberBottomSheetScaffoldState(sheetState)
    val coroutineScope = rememberCoroutineScope()
    // When the sheet reaches Hidden, this effect enters composition and asks it to expand. Once
    // the value changes, the block leaves composition, so the effect can run again the next time
    // the sheet is hidden.
    if (scaffoldState.bottomSheetState.currentValue == SheetValue.Hidden) {
        LaunchedEffect(key1 = Unit) {
            // The expand call runs in the composable's remembered scope rather than the effect's
            // own coroutine. It therefore keeps going even if the effect is disposed as the
            // sheet's value changes.
            coroutineScope.launch {
                scaffoldState.bottomSheetState.expand()
            }
        }
    }
    // Observes the HAS_CHAIN_ORDER preference through LiveData. The value is a nullable Boolean
    // that tracks the latest emission, and BottomScreenContent receives it as a State.
    val orderChainState = rememberUpdatedState(
        CommonPrefModel.asLiveData(CommonPrefModel::HAS_CHAIN_ORDER).observeAsState().value
    )

    // Refreshes the elapsed ride time once per second
    LaunchedEffect(Unit) {
        while (isActive) {
            // The wait comes before the first read, so the first update happens about one second
            // after the screen appears.
            delay(1000)
            // If there is no current order or no on-board time yet, the previous text stays
            // unchanged.
            MyTaxiDriver.order?.clientOnBoardTime?.let { clientOnBoardTime ->
                drivingTime.value = DateUtil.pastTime(clientOnBoardTime)
            }
        }
    }

    // The outer Scaffold only supplies the bottom inset, which is applied to the Box holding the
    // sheet and the finish button.
    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = innerPadding.calculateBottomPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            // The peek height is 166 dp, or 234 dp (166 + 68) when uiState carries a notification
            // type. The extra 68 dp leaves room for the notification while the sheet is collapsed.
            // The sheet is transparent and has no shadow, and BottomSheetContent's result is
            // invoked with the sheet's column receiver.
            BottomSheetScaffold(
                sheetContent = {
                    BottomSheetContent(
                        drivingTime = drivingTime,
                        coroutineScope = coroutineScope,
                        state = scaffoldState,
                        routePoints = routePoints,
                        hasConditioner = hasConditioner,
                        visibleWaitingButton = visibleWaitingButton,
                        waitingTime = waitingTime,
                        paymentType = paymentType,
                        totalCost = totalCost,
                        isFreeConditionalTime = isFreeConditionalTime,
                        openNavigatorList = openNavigatorList,
                        openNavigatorMap = openNavigatorMap,
                        isEnableWaitingButton = isEnableWaitingButton,
                        startWaitingClick = startWaitingClick,
                        cancelWaitingClick = cancelWaitingClick,
                        onDrivingClick = onDrivingClick
                    )(this)
                },
                scaffoldState = scaffoldState,
                sheetPeekHeight = (if (uiState.value.notificationType != null) (166 + 68).dp else 166.dp),
                sheetContainerColor = Color.Transparent,
                sheetShadowElevation = 0.dp,
                sheetDragHandle = {
                    BottomScreenDragHandle(uiState)
                },
                content = {
                    BottomScreenContent(
                        scaffoldState = scaffoldState,
                        hasChainOrder = orderChainState,
                        currentLocation = currentLocation,
                        uiState = uiState,
                        baseFragment = baseFragment,
                        savedInstanceState = savedInstanceState,
                        isSwitchedChainOrder = isSwitchedChainOrder,
                        switchChainChange = switchChainChange
                    )
                }
            )
            // This Box is placed after the BottomSheetScaffold in the same parent, so it draws
            // above the sheet. It stays at the bottom above the navigation bar, on an opaque
            // background.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .background(AppTheme.colorScheme.backgroundPrimary)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
            ) {
                // A completed swipe is the only path here to orderFinishClick. The button uses the
                // buttonPrimary2 color for its track and the same color at half alpha for its dod
                // color.
                SwipeButton(
                    swipeAction = {
                        orderFinishClick()
                    },
                    actionName = stringResource(R.string.endOrder),
                    trackBackground = AppTheme.colorScheme.buttonPrimary2,
                    dodColor = AppTheme.colorScheme.buttonPrimary2.copy(alpha = 0.5f),
                    iconColor = AppTheme.colorScheme.immutableDark,
                    textColor = AppTheme.colorScheme.contentPrimary,
                    thumbColor = AppTheme.colorScheme.backgroundSecondary,
                    mainBackground = AppTheme.colorScheme.backgroundTertiary,
                    isInitial = true
                )
            }
        }
    }
}
