/*
 * Draws a full-width, 42dp-tall rounded strip with a waiting label on the left and a
 * minutes-and-seconds timer on the right, or nothing at all when isVisible is false. One
 * isNegative flag picks the theme color for both texts and for the faint background, so the label,
 * the timer and the tint always switch together. The raw time goes through toSecond and then
 * DateUtil.convertMinuteSecond before it is shown.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.presentation.extensions.toSecond
import com.zenvinia.mytaxidriver.old.util.DateUtil

@Composable
fun AutoWaitingTimerSection(
    time: Long = 0L,
    isNegative: Boolean = false,
    isVisible: Boolean = true
) {
    // The whole Row is skipped rather than emptied, so a hidden section takes up no height in its
    // parent.
    if (isVisible) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp)
                .background(
                    color = if (isNegative) {
                        // The argument to copy is the alpha, so the background is the text color
                        // at 10% opacity; for example, the negative color becomes a pale wash
                        // behind text of the same color at full strength.
                        AppTheme.colorScheme.contentColorFulNegative.copy(0.1f)
                    } else {
                        AppTheme.colorScheme.buttonPrimary2.copy(0.1f)
                    },
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.waiting),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    fontWeight = FontWeight(600),
                    color = if (isNegative) {
                        AppTheme.colorScheme.contentColorFulNegative
                    } else {
                        AppTheme.colorScheme.buttonPrimary2
                    }
                )
            )
            // Because the Row uses SpaceBetween, this second Text sits at the right edge while the
            // label stays at the left.
            Text(
                text = DateUtil.convertMinuteSecond(time.toSecond()),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    fontWeight = FontWeight(600),
                    color = if (isNegative) {
                        AppTheme.colorScheme.contentColorFulNegative
                    } else {
                        AppTheme.colorScheme.buttonPrimary2
                    }
                )
            )
        }
    }
}
