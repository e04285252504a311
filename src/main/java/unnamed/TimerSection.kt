/*
 * Shows a countdown that ticks once per second from the UI state's timer, above a fixed caption.
 * Three launched effects share local state: a new timer value clears the running flag, that
 * reseeds the local copy and sets the flag again, and the ticking effect restarts whenever the
 * local copy changes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.util.extension.formatTimer
import com.zenvinia.mytaxidriver.order_arriving.presentation.contract.OrderArrivedContract
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

@Composable
fun TimerSection(
    modifier: Modifier,
    uiState: State<OrderArrivedContract.UiState>,
    onTimeNegative: () -> Unit
) {
    // Local copy that counts down; it is reseeded from the UI state instead of following it
    // directly.
    var timerState by remember { mutableStateOf(uiState.value.timer) }
    var isRunning by remember { mutableStateOf(false) }
    // Never reset here, so onTimeNegative fires at most once while this composable stays in
    // composition.
    var hasTriggeredNegative by remember { mutableStateOf(false) }

    // A new timer value from the state stops the countdown, which then restarts from that value
    val timer = uiState.value.timer
    LaunchedEffect (timer) {
        isRunning = false

    }
    // Runs on first composition and whenever the flag flips; setting it true relaunches this once
    // more, which only copies the same value again.
    LaunchedEffect(isRunning) {
        timerState = uiState.value.timer
        isRunning = true
    }

    // Each decrement changes timerState, which cancels and relaunches this effect, so every launch
    // does about one tick; a timer of 2 becomes 1, 0, then -1 after three seconds, firing the
    // callback.
    LaunchedEffect(timerState, timerState != null) {
        // While a reseed is pending the flag is false, so no tick happens until the new value is
        // copied in.
        if (!isRunning) return@LaunchedEffect
        while (true) {
            delay(1.seconds)
            // A null timer stays null, so nothing counts down and no timer text is drawn.
            timerState = timerState?.minus(1L)

            if (
                timerState != null &&
                timerState!! < 0L &&
                !hasTriggeredNegative
            ) {
                onTimeNegative()
                hasTriggeredNegative = true
            }
            if (!isRunning) break
        }
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top), horizontalAlignment = Alignment.CenterHorizontally ) {
        // Below zero the same text switches to the negative colour.
        timerState?.let {
            val string = it.formatTimer()
           it.let {
                Text(
                    text = string,
                    style = AppTheme.typography.titleNormal.copy(fontSize = 22.sp),
                    color = if (it >= 0L) {
                        AppTheme.colorScheme.contentPrimary
                    } else {
                        AppTheme.colorScheme.contentColorFulNegative
                    }
                )
            }
        }
        Text(
            text = stringResource(R.string.up_to_the_client),
            style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
            color = AppTheme.colorScheme.contentSecondary
        )
    }
}
