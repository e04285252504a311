/*
 * Keeps two composable lambdas in an object, so each is one shared instance rather than a new one
 * per use.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.zenvinia.mytaxidriver.R

object ComposableSingletonsTipListActivity {
  /**
   * Title text from the tips string resource.
   */
  internal val lambda_1: @Composable () -> Unit = {
      Text(stringResource(R.string.tips))
  }

  /**
   * Back arrow, auto-mirrored so it flips in right-to-left layouts.
   */
  internal val lambda_2: @Composable () -> Unit = {
      Icon(
          imageVector = Icons.AutoMirrored.Filled.ArrowBack,
          contentDescription = "Back"
      )
  }
}
