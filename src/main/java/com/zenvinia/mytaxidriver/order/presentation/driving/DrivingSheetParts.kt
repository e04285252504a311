/*
 * Builds the pieces of the driving bottom-sheet screen: the notice above the sheet, the map layer
 * behind it and the sheet body. Each piece reads OrderDrivingContract.UiState or plain parameters
 * and reports driver actions through lambdas, so all state stays with the caller.
 * AnimatedSheetContent works out the waiting timer and waiting button from waitingTime,
 * isFreeConditionalTime, visibleWaitingButton and isEnableWaitingButton together. The caller must
 * pass these as one consistent set.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.order.presentation.DragHandleWithNotificationView
import com.zenvinia.mytaxidriver.order.presentation.MapView
import com.zenvinia.mytaxidriver.order.presentation.components.ChainOrderView
import com.zenvinia.mytaxidriver.order.presentation.components.WaitingButton
import com.zenvinia.mytaxidriver.order.presentation.util.enums.WaitingButtonEnum
import com.zenvinia.mytaxidriver.order_departure.presentation.screen.BottomScreenSheetContent
import com.zenvinia.mytaxidriver.order_departure.presentation.screen.ChainOrderButtonView

/**
 * The current notice above the sheet, if any.
 */
@Composable
fun BottomScreenDragHandle(uiState: State<OrderDrivingContract.UiState>) {
    // When notificationType is null nothing is composed here at all, not even the bare drag
    // handle.
    uiState.value.notificationType?.let { DragHandleWithNotificationView(it) }
}

/**
 * The map with the driver and the destination; on top, the chain-order switch and, while a chain
 * order is taken, its indicator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomScreenContent(
    scaffoldState: BottomSheetScaffoldState,
    hasChainOrder: State<Boolean?>,
    currentLocation: TrackLocation?,
    uiState: State<OrderDrivingContract.UiState>,
    baseFragment: BaseFragmentComposable,
    savedInstanceState: Bundle?,
    isSwitchedChainOrder: Boolean,
    switchChainChange: (Boolean) -> Unit,
) {
    // Box stacks its children, so the Column with the chain controls is drawn on top of the map.
    Box {
        MapView(
            driverLocation = currentLocation,
            location = uiState.value.clientLocation,
            baseFragment = baseFragment,
            bcde = uiState.value.routePoints,
            savedInstanceState = savedInstanceState
        )
        Column {
            ChainOrderButtonView(isSwitchedChainOrder, switchChainChange)
            // hasChainOrder is nullable; null and false both hide the indicator, and only true
            // shows it.
            if (hasChainOrder.value == true) ChainOrderView()
        }
    }
}

/**
 * Waiting, payment and price, the waiting button (fixed-price orders), then the order details.
 */
@Composable
fun AnimatedSheetContent(
    routePoints: RoutePoints?,
    hasConditioner: Boolean,
    visibleWaitingButton: Boolean,
    waitingTime: Long?,
    paymentType: String?,
    totalCost: String,
    isFreeConditionalTime: Boolean,
    openNavigatorList: () -> Unit,
    openNavigatorMap: () -> Unit,
    isEnableWaitingButton: Boolean,
    startWaitingClick: () -> Unit,
    cancelWaitingClick: () -> Unit,
    onDrivingClick: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Passes 0 when waitingTime is null. The third argument is true only while waitingTime is
        // set and the waiting button is hidden, for example 120 with visibleWaitingButton false
        // gives true.
        AutoWaitingTimerSection(waitingTime ?: 0L, !isFreeConditionalTime, waitingTime != null && !visibleWaitingButton)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            PaymentTypeView(
                paymentType,
                if (paymentType == "cash") R.drawable.ic_cash else R.drawable.ic_cashless,
                AppTheme.colorScheme.contentPrimary
            )
            Text(
                totalCost,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.titleNormal
            )
            if (visibleWaitingButton) {
                WaitingButton(
                    status = when {
                        waitingTime != null -> if (isFreeConditionalTime) WaitingButtonEnum.FREE else WaitingButtonEnum.PAID
                        isEnableWaitingButton -> WaitingButtonEnum.PAUSE
                        else -> WaitingButtonEnum.DISABLE
                    },
                    remainingTime = waitingTime,
                    onClick = if (waitingTime != null) cancelWaitingClick else startWaitingClick
                )
            }
        }
        // The order details come from the global MyTaxiDriver.order read during composition, not
        // from uiState or a parameter.
        BottomScreenSheetContent(MyTaxiDriver.order, routePoints, hasConditioner, openNavigatorList, openNavigatorMap, onDrivingClick)
    }
}
