/*
 * Draws a payment-type indicator: a tinted icon in a 36 dp rounded box, then a fixed label and, if
 * present, the payment type name in the same color. The Row and Column are emitted as siblings, so
 * the caller's parent layout decides how they sit relative to each other.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * The color parameter tints both the icon and the payment type text, so the two always match.
 */
@Composable
fun PaymentTypeView(
  paymentType: String?,
  iconId: Int,
  color: Color,
) {
  // The 36 dp box minus 2 dp padding on each side leaves 32 by 32 dp for the icon, which is
  // centered in it.
  Row(
    modifier =
      Modifier
        .width(36.dp)
        .height(36.dp)
        .background(
          AppTheme.colorScheme.backgroundPrimary,
          RoundedCornerShape(10.dp),
        ).padding(2.dp),
    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      painter = painterResource(id = iconId),
      contentDescription = "image description",
      colorFilter = ColorFilter.tint(color),
    )
  }
  Column(
    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
    horizontalAlignment = Alignment.Start,
  ) {
    // The label comes from resources and uses the secondary content color, whatever color is
    // passed.
    Text(
      text = stringResource(id = R.string.payment_type),
      style =
        TextStyle(
          fontSize = 16.sp,
          fontFamily = FontFamily(Font(R.font.lato_regular)),
          fontWeight = FontWeight(400),
          color = AppTheme.colorScheme.contentSecondary,
          textAlign = TextAlign.Center,
        ),
    )
    // A null paymentType shows only the label, so the column has one line instead of an empty
    // second one.
    paymentType?.let { type ->
      Text(
        text = type,
        style =
          TextStyle(
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.lato_regular)),
            fontWeight = FontWeight(600),
            color = color,
          ),
      )
    }
  }
}
