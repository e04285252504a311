/*
 * Draws a story-style progress bar that, when animated, raises progress by 0.01 per step until
 * full, then waits 200 ms and calls onAnimationEnd. Changing pauseTimer restarts the effect, which
 * resumes from the remembered progress. The drawn bar follows an eased animated copy of progress,
 * so steps look smooth.
 */
package com.zenvinia.mytaxidriver.story.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun LinearIndicator(
  modifier: Modifier,
  animated: Boolean = false,
  trackColor: Color,
  color: Color,
  duration: Long,
  pauseTimer: Boolean = false,
  hidden: Boolean = false,
  onAnimationEnd: () -> Unit = {}
) {
  // Length of one of the 100 progress steps, with the duration given in seconds.
  val delayInMillis = rememberSaveable { duration * 1000 / 100 }

  // Kept across effect restarts, so pausing and resuming continues where it stopped rather than
  // from zero.
  var progress by remember { mutableStateOf(0f) }

  val animatedProgress by animateFloatAsState(
    targetValue = progress,
    animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
  )

  if (animated) {
    LaunchedEffect(key1 = pauseTimer, block = {
      while (progress < 1f && isActive && !pauseTimer) {
        progress += 0.01f
        // With a duration of 5, each step waits 50 ms, so the bar fills in about 5 seconds.
        delay(delayInMillis)
      }
      if (!pauseTimer) {
        // Reached after the loop fills the bar; if the effect is cancelled, this delay throws and
        // onAnimationEnd is not called.
        delay(200)
        onAnimationEnd.invoke()
      }
    })
  }

  // Hiding only skips drawing; the timer and callback above still run.
  if (!hidden) {
    LinearProgressIndicator(
      progress = { animatedProgress },
      modifier = modifier
        .padding(top = 12.dp, bottom = 12.dp)
        .clip(RoundedCornerShape(12.dp)),
      color = color,
      trackColor = trackColor,
    )
  }
}
