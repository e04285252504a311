/*
 * Shows the drag handle with a notification above the departure sheet.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.zenvinia.mytaxidriver.order.presentation.DragHandleWithNotificationView
import com.zenvinia.mytaxidriver.order_departure.presentation.contract.OrderDepartureContract

@Composable
internal fun BottomScreenNotificationContent(uiState: State<OrderDepartureContract.UiState>) {
    // Nothing is drawn while notificationType is null.
    uiState.value.notificationType?.let {
        DragHandleWithNotificationView(it)
    }
}
