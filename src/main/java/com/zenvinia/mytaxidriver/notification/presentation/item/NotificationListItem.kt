/*
 * Draws one notification as a clickable rounded card with a heading of up to two lines and a time
 * line. Clicking passes the notification to onClick. Unread items get a 2dp strip in the error
 * color on the left edge. The strip comes from an error-colored rounded background, then a 2dp
 * start inset, then a clip rounding only the left corners. The card's onBackground fill is drawn
 * inside that inset.
 */
package com.zenvinia.mytaxidriver.notification.presentation.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import com.zenvinia.mytaxidriver.old.util.DateUtil
import kotlinx.coroutines.launch

@Composable
fun NotificationListItem(
    notification: Notification,
    onClick: (Notification) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val isUnRead = !notification.isRead

    Column(
        modifier = Modifier
            .clickable {
                // onClick is not suspending, so launching only schedules the call on a scope tied
                // to this item's composition.
                scope.launch {
                    onClick(notification)
                }
            }
            .padding(bottom = 12.dp)
            .clip(RoundedCornerShape(12.dp))
            .composed {
                // composed lets this modifier read MaterialTheme colors, which needs a composable
                // context.
                val unreadModifier = if (isUnRead) {
                    background(MaterialTheme.colorScheme.error, shape = RoundedCornerShape(12.dp))
                        .padding(start = 2.dp)
                        .clip(RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp))
                } else this

                // For read items the else branch returns the receiver, so no strip is added.
                then(unreadModifier)
            }
            .background(MaterialTheme.colorScheme.onBackground)
            .padding(vertical = 10.dp, horizontal = 16.dp)
    ) {
        // The heading falls back from title to content to body, and to an empty string when all
        // are null. For example, a null title with content "Trip ended" shows "Trip ended".
        Text(
            modifier = Modifier
                .padding(bottom = 7.dp)
                .fillMaxWidth(),
            text = notification.title ?: (notification.content ?: (notification.body ?: "")),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onTertiaryContainer,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // The time text comes from DateUtil applied to the notification's date.
        Text(
            text = DateUtil.getHourMinuteText(notification.date),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.tertiary
        )
    }
}
