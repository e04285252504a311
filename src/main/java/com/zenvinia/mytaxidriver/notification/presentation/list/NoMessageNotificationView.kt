/*
 * Draws the empty state for the notification list, an illustration followed by a centered caption.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R

@Composable
fun NoMessageNotificationView() {
    // The image and the text are emitted as siblings with no layout of their own, so the caller's
    // container decides whether they stack or sit side by side. Crop scaling fills the bounds and
    // clips any overflow.
    Image(
        painter = painterResource(R.drawable.no_notification_message),
        contentDescription = "",
        contentScale = ContentScale.Crop
    )
    // Uses a fixed color literal rather than a theme color, so the caption looks the same in light
    // and dark themes.
    Text(
        text = stringResource(R.string.no_notification_message),
        modifier = Modifier.padding(vertical = 6.dp),
        color = Color(0xFFBBC2D5),
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center
    )
}
