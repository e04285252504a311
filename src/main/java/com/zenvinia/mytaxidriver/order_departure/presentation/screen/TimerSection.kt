/*
 * Shows a waiting countdown above a "waiting" caption. It subtracts `elapsed` from `time` after
 * converting `time` with `toSecond`, then formats the absolute difference with
 * `DateUtil.convertMinuteSecond`. When the difference is no longer positive, it adds a minus sign
 * and uses the negative colour.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.presentation.extensions.toSecond
import com.zenvinia.mytaxidriver.old.util.DateUtil
import kotlin.math.abs

@Composable
fun TimerSection(modifier: Modifier, time: Long, elapsed: Int) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // `Long` minus `Int` gives a `Long`. For example, if `toSecond` gives 300 and `elapsed` is
        // 320, the result is -20.
        val timeLeftInSeconds: Long = time.toSecond() - elapsed
        // Time past the limit is shown with a leading minus
        val timer = if (timeLeftInSeconds > 0) {
            DateUtil.convertMinuteSecond(timeLeftInSeconds)
        } else {
            // The formatter only gets a non-negative value, and the sign is added here. At exactly
            // zero, this branch runs and puts a minus before the formatted 0.
            val minute = DateUtil.convertMinuteSecond(abs(timeLeftInSeconds))
            "-$minute"
        }

        // This uses the same `> 0` test as the text, so the colour always matches the sign, and
        // zero already shows as overdue.
        val colorTimer = if (timeLeftInSeconds > 0) {
            AppTheme.colorScheme.contentPrimary
        } else {
            AppTheme.colorScheme.contentColorFulNegative
        }

        Text(
            text = timer,
            color = colorTimer,
            style = AppTheme.typography.titleLarge.copy(
                fontSize = 22.sp
            )
        )

        Text(
            text = stringResource(R.string.waiting),
            color = AppTheme.colorScheme.contentSecondary,
            style = AppTheme.typography.bodySmall
        )
    }
}
