/*
 * Renders the top bar of the single-notification screen. The title shows the notification's date
 * formatted as day, month, hour and minute. The back button sends a Back intent to the caller's
 * event handler, the same intent the item view model answers by opening the list screen.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import com.zenvinia.mytaxidriver.notification.presentation.item.NotificationItemContract
import com.zenvinia.mytaxidriver.old.util.DateUtil

@Composable
fun NotificationListCenterAlignedTopAppBar(
    notification: Notification?,
    event: (NotificationItemContract.Intent) -> Unit
) {
    // The formatter needs a Context, so it is read inside the title slot. When notification is
    // null, 0L is passed as the date. The container uses the background color and the title uses
    // onTertiaryContainer.
    CenterAlignedTopAppBar(title = {
        val context = LocalContext.current
        Text(
            text =
                DateUtil.dayMonthHourMinuteFormat(
                    notification?.date ?: 0L,
                    context
                ),
            style = MaterialTheme.typography.headlineMedium
        )
    }, navigationIcon = {
        IconButton(
            onClick = {
                event(NotificationItemContract.Intent.Back)
            }
        ) {
            // Draws the auto-mirrored back arrow, which flips in right-to-left layouts, with a
            // fixed, non-localized description.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "backIcon"
            )
        }
    }, colors =
    TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.background,
        titleContentColor = MaterialTheme.colorScheme.onTertiaryContainer
    ))
}
