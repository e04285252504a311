/*
 * Defines the notices an order screen can show above its bottom sheet and draws the chosen one
 * under the sheet's drag handle. Each Notification entry pairs a drawable resource id with a
 * string resource id. DragHandleWithNotificationView resolves both during composition, so adding a
 * notice needs only a new entry with valid ids.
 */
package com.zenvinia.mytaxidriver.order.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.DragHandle
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * A notice shown above an order's bottom sheet.
 */
enum class Notification(val icon: Int, val text: Int) {
    /**
     * AirConditionerRow in order_accept reuses the same icon and string for its air-conditioner
     * label.
     */
    AirConditionerEnabled(R.drawable.ic_snow_alert, R.string.air_conditioner),
    AddressChanged(R.drawable.ic_destination_alert, R.string.address),
    ClientNotified(R.drawable.ic_comment_alert, R.string.client_notified),
}

/**
 * The sheet's drag handle with the notice row under it.
 */
@Composable
fun DragHandleWithNotificationView(notification: Notification) {
    // Only the top corners are rounded (24.dp), so the column reads as the top edge of the sheet
    // it sits on.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.backgroundSecondary, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The handle comes first with 8.dp above it, so the notice row is always drawn below it.
        DragHandle(Modifier.padding(top = 8.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description means accessibility services announce only the text
            // next to the icon.
            Image(painterResource(notification.icon), null)
            Text(
                stringResource(notification.text),
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.titleSmall
            )
        }
    }
}
