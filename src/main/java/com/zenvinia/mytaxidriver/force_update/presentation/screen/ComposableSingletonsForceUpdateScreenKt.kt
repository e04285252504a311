/*
 * Keeps composable content lambdas as fields of one object, so each is created once and the same
 * instance is reused wherever it is passed. Three are RowScope slots that draw a centered text
 * label, reading the string, color and typography from the theme at composition time. The fourth
 * draws ForceUpdateScreen.
 */
package com.zenvinia.mytaxidriver.force_update.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

object ComposableSingletonsForceUpdateScreenKt {

  // "Update" button label
  internal val lambda_1: @Composable RowScope.() -> Unit = {
      val txt: String = stringResource(R.string.updateBtn)
      val color: Color = AppTheme.colorScheme.immutableDark
      val style: TextStyle = AppTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
      Text(
            text = txt,
            color = color,
            textAlign = TextAlign.Center,
            style = style
      )
  }

  // "Later" button label
  internal val lambda_2: @Composable RowScope.() -> Unit = {
      val txt: String = stringResource(R.string.later)
      val color: Color = AppTheme.colorScheme.contentPrimary
      val style: TextStyle = AppTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal)
      Text(
            text = txt,
            color = color,
            textAlign = TextAlign.Center,
            style = style
      )
  }

  /**
   * Same text, dark color and bold style as lambda_1, held as a separate instance.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = {
      val txt: String = stringResource(R.string.updateBtn)
      val color: Color = AppTheme.colorScheme.immutableDark
      val style: TextStyle = AppTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
      Text(
            text = txt,
            color = color,
            textAlign = TextAlign.Center,
            style = style
      )
  }

  /**
   * Both callbacks are empty, so taps do nothing here, and false is passed as the force flag.
   */
  internal val lambda_4: @Composable () -> Unit = {
      ForceUpdateScreen({ }, { }, false)
  }
}
