/*
 * Keeps three composable lambdas for the notification list top bar as fields of one object: a
 * localized title, a back arrow and a mark-all-as-read icon. Each is created once, so every
 * recomposition reuses the same instance.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.zenvinia.mytaxidriver.R

@Suppress("ClassName", "FunctionName")
internal final object ComposableSingletonsNotificationListCenterAlignedTopAppBarKt {
  /**
   * Reads the title from a string resource, so it follows the device locale, and uses the
   * headlineMedium style.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.notificationsMenu),
      style = MaterialTheme.typography.headlineMedium
    )
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = "backIcon"
    )
  }

  /**
   * Loads the icon from a vector drawable resource. Unlike the back arrow, its content description
   * is localized.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
    Icon(
      imageVector = ImageVector.vectorResource(id = R.drawable.ic_mark_as_read_all),
      contentDescription = stringResource(id = R.string.mark_as_read_all)
    )
  }
}
