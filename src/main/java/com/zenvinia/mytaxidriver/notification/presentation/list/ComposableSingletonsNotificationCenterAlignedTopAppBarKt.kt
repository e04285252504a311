/*
 * Keeps a back-arrow icon composable as a field of one object, so the same lambda instance is
 * reused wherever it is drawn.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ClassName", "FunctionName")
internal final object ComposableSingletonsNotificationCenterAlignedTopAppBarKt {
  /**
   * The auto-mirrored arrow flips in right-to-left layouts, and its content description is a
   * fixed, non-localized string.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = "backIcon"
    )
  }
}
