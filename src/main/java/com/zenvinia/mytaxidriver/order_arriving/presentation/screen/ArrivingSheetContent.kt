/*
 * Builds the parts of the arriving screen: a strip above the sheet, the map behind it, and the
 * sheet itself. The strip and the sheet share showButtonTimerNegative. The sheet's TimerSection
 * callback sets it to true, and the strip reads it together with uiState.isSendReasonDelay to
 * decide whether the problem button shows. All three read uiState.value during composition, so a
 * new state recomposes them. The sheet's toggle icon both reads the scaffold's sheet state and
 * changes it through the caller's coroutine scope.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.presentation.DragHandleWithNotificationView
import com.zenvinia.mytaxidriver.order.presentation.MapView
import com.zenvinia.mytaxidriver.order.presentation.driving.toggleSheetExpansion
import com.zenvinia.mytaxidriver.order_arriving.presentation.contract.OrderArrivedContract
import com.zenvinia.mytaxidriver.order_departure.presentation.screen.BottomScreenSheetContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.TimerSection

/**
 * Above the sheet: the "have a problem" button once the driver is late (until a delay reason is
 * sent), and the current notice.
 */
@Composable
fun SheetDragHandleContent(
    showButtonTimerNegative: MutableState<Boolean>,
    uiState: State<OrderArrivedContract.UiState>,
    openResolveIssue: () -> Unit,
) {
    // The button comes first in the column, so any notice is stacked under it.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Both conditions must hold: the timer flag is set and no delay reason has been sent yet.
        // Nothing in this file sets the flag back to false, so once a reason is sent,
        // isSendReasonDelay alone keeps the button hidden.
        if (showButtonTimerNegative.value && !uiState.value.isSendReasonDelay) {
            Button(
                onClick = openResolveIssue,
                modifier = Modifier.padding(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorScheme.backgroundPrimary),
            ) {
                // The text and the arrow icon share contentPrimary, so they read as one label on
                // the backgroundPrimary button.
                Text(stringResource(R.string.haveProblem), color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.labelLarge)
                Icon(painterResource(R.drawable.ic_arrow), "Arrow", Modifier.padding(start = 6.dp), tint = AppTheme.colorScheme.contentPrimary)
            }
        }
        // A null notificationType draws no notice; otherwise the view gets the type itself.
        uiState.value.notificationType?.let { DragHandleWithNotificationView(it) }
    }
}

/**
 * The map with the driver and the client.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainContent(
    scaffoldState: BottomSheetScaffoldState,
    uiState: State<OrderArrivedContract.UiState>,
    baseFragment: OrderArrivedScreen,
    savedInstanceState: Bundle?,
) {
    // Both locations are read from uiState.value here, so a change to either one recomposes the
    // map with the new pair.
    MapView(
        driverLocation = uiState.value.currentLocation,
        location = uiState.value.clientLocation,
        baseFragment = baseFragment,
        savedInstanceState = savedInstanceState
    )
}

/**
 * The sheet: car, time left until the client (late turns on the problem button) and the
 * expand/collapse toggle, then the order details.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetContent(
    uiState: State<OrderArrivedContract.UiState>,
    showButtonTimerNegative: MutableState<Boolean>,
    order: Order?,
    coroutineScope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState,
    hasConditioner: Boolean,
    openNavigatorList: () -> Unit,
    openNavigatorMap: () -> Unit,
    openClientInfo: (Boolean) -> Unit,
) {
    // The background is set before the paddings, so its rounded top fills the padded area too. The
    // bottom inset adds up to 16 + 80 = 96dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.backgroundPrimary, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .padding(16.dp)
            .padding(bottom = 80.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null order gives a null alias. ContentScale.None draws the picture at its own
            // size, centred in the 46dp box, without scaling.
            Image(
                painter = painterResource(carPictureByAliasName(order?.aliasName)),
                contentDescription = null,
                contentScale = ContentScale.None,
                modifier = Modifier
                    .background(AppTheme.colorScheme.backgroundSecondary, RoundedCornerShape(16.dp))
                    .width(46.dp)
                    .height(46.dp),
            )
            // weight(1f) lets the timer take all the width the two images leave. Its callback only
            // ever raises the flag to true.
            TimerSection(Modifier.weight(1f), uiState) { showButtonTimerNegative.value = true }
            // When the sheet is Expanded the collapse icon shows; any other sheet value shows
            // expand. Clip comes before clickable, so the ripple is round. The 12dp padding around
            // the 24dp icon gives a 48dp touch area.
            Image(
                painter = painterResource(
                    if (scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) R.drawable.ic_collapse
                    else R.drawable.ic_expand
                ),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary),
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { coroutineScope.launch { toggleSheetExpansion(scaffoldState) } }
                    .padding(12.dp)
                    .size(24.dp),
            )
        }
        Spacer(Modifier.height(24.dp))
        // The route points come from the same order, so a null order passes nulls for both. The
        // trailing lambda adapts the no-argument client callback to openClientInfo(true).
        BottomScreenSheetContent(order, order?.routePoints, hasConditioner, openNavigatorList, openNavigatorMap) {
            openClientInfo(true)
        }
    }
}
