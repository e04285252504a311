/*
 * Holds two parameterless composable lambdas that are created once and shared by every caller: a
 * centered bold title showing the diagnostic string, and a back-button image with no content
 * description. Because they take no arguments, all text, colors, font and drawable come from
 * resources, and each use reuses the same lambda instance.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R

internal object ComposableSingletonsDiagnosticsScreen {
  // Centered screen title
  val lambda_1: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.diagnostic), color = colorResource(id = R.color.settings_screen_item_title), fontSize = 18.sp, textAlign = TextAlign.Center, fontFamily = FontFamily(Font(R.font.lato_bold)))
  }

  // Back button icon
  val lambda_2: @Composable () -> Unit = {
    Image(painter = painterResource(id = R.drawable.auth_back_btn), contentDescription = null)
  }
}
