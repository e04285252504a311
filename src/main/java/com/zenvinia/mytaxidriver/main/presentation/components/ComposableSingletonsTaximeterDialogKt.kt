/*
 * Stores two RowScope composable lambdas that each draw one 18sp, weight 700 text taken from a
 * string resource, so they can be used as content inside a Row.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

object ComposableSingletonsTaximeterDialogKt {

    /**
     * Both lambdas build an identical TextStyle, so a change to colour, size, weight or font here
     * must also be made in lambda2 to keep the two labels matching.
     */
    @JvmField
    var lambda1: @Composable() RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.taksometrConfirm),
            style = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(resId = R.font.lato_regular))
            )
        )
    }

    /**
     * Same style as lambda1, differing only in the cancel string resource.
     */
    @JvmField
    var lambda2: @Composable() RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel),
            style = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(resId = R.font.lato_regular))
            )
        )
    }

}
