/*
 * Corner shapes passed to MaterialTheme: large corners are square, and medium and small share a 4
 * dp radius.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
  large = RoundedCornerShape(0.dp),
  medium = RoundedCornerShape(4.dp),
  small = RoundedCornerShape(4.dp)
)
