/*
 * Renders a waiting-time control for an order screen: a rounded, tappable pill with a label
 * beneath it. A WaitingButtonEnum status alone decides the pill's fill, the icon, and the colours
 * of the icon and label. The label shows the remaining time, passed through toSecond and
 * DateUtil.convertMinuteSecond, or the localized waiting string when no time is given. The
 * function keeps no state, so callers change its look by passing a new status and time on
 * recomposition, and taps are only forwarded to onClick.
 */
package com.zenvinia.mytaxidriver.order.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.presentation.extensions.toSecond
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.order.presentation.util.enums.WaitingButtonEnum

/**
 * With all defaults it draws a greyed-out DISABLE button labelled with the waiting string.
 */
@Composable
fun WaitingButton(
    modifier: Modifier = Modifier,
    status: WaitingButtonEnum = WaitingButtonEnum.DISABLE,
    remainingTime: Long? = null,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .width(100.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // FREE and PAID use their positive or negative colour at 10% alpha as a faint fill, while
        // the icon and text below use the same colour at full strength; the other statuses fill
        // with the same colour as their icon.
        val buttonColor = when (status) {
            WaitingButtonEnum.DISABLE -> AppTheme.colorScheme.contentTertiary
            WaitingButtonEnum.ENABLE -> AppTheme.colorScheme.contentPrimary
            WaitingButtonEnum.PAUSE -> AppTheme.colorScheme.contentPrimary
            WaitingButtonEnum.FREE -> AppTheme.colorScheme.contentColorFulPositive.copy(alpha = 0.1f)
            WaitingButtonEnum.PAID -> AppTheme.colorScheme.contentColorFulNegative.copy(alpha = 0.1f)
        }
        val shape = RoundedCornerShape(46.dp)
        // clip comes before clickable so the press ripple stays inside the rounded shape;
        // clickable has no status check, so onClick fires in every status, DISABLE included.
        Row(
            modifier = Modifier
                .width(76.dp)
                .height(56.dp)
                .clip(shape)
                .background(buttonColor, shape)
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            val iconColor = when (status) {
                WaitingButtonEnum.DISABLE -> AppTheme.colorScheme.contentTertiary
                WaitingButtonEnum.ENABLE -> AppTheme.colorScheme.contentPrimary
                WaitingButtonEnum.PAUSE -> AppTheme.colorScheme.contentPrimary
                WaitingButtonEnum.FREE -> AppTheme.colorScheme.contentColorFulPositive
                WaitingButtonEnum.PAID -> AppTheme.colorScheme.contentColorFulNegative
            }
            // PAUSE shows the play icon and every other status shows the pause icon;
            // ContentScale.None keeps the drawable at its intrinsic size inside the 76 by 56 dp
            // pill.
            Image(
                painter = painterResource(id = if (status == WaitingButtonEnum.PAUSE) R.drawable.ic_play else R.drawable.ic_pause),
                contentDescription = "image description",
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(iconColor)
            )
        }

        // Stays null when remainingTime is null, which makes the Text below fall back to the
        // waiting string.
        val waitingTime = remainingTime?.let {
            DateUtil.convertMinuteSecond(it.toSecond())
        }

        val textColor = when (status) {
            WaitingButtonEnum.DISABLE -> AppTheme.colorScheme.contentTertiary
            WaitingButtonEnum.ENABLE -> AppTheme.colorScheme.contentPrimary
            WaitingButtonEnum.PAUSE -> AppTheme.colorScheme.contentPrimary
            WaitingButtonEnum.FREE -> AppTheme.colorScheme.contentColorFulPositive
            WaitingButtonEnum.PAID -> AppTheme.colorScheme.contentColorFulNegative
        }

        // Limited to one line with an ellipsis, so a long formatted time or translated label is
        // cut to fit the 100 dp column width.
        Text(
            text = waitingTime ?: stringResource(id = R.string.waiting),
            style = TextStyle(
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.lato_regular)),
                textAlign = TextAlign.Center,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@PreviewLightDark
@Composable
private fun WaitingButtonPreview() {
    // The preview theme supplies the AppTheme colours the button reads, and PreviewLightDark
    // renders it in both light and dark modes.
    DriverAppPreviewTheme {
        WaitingButton()
    }
}
