/*
 * Stores one composable lambda that draws a ButtonWithLeftIcon with a 12 dp rounded shape, a fixed
 * label, an icon loaded from resources and colors read from AppTheme, with an empty click handler.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

object ComposableSingletonsPrimaryNextButtonKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        var shape = RoundedCornerShape(12.dp)
        // painterResource is composable, so it has to be called here inside the composable body
        // and not when the object is initialised.
        var painter = painterResource(R.drawable.ic_passed)
        var colorScheme = AppTheme.colorScheme
        var contentColorFulPositive = colorScheme.contentColorFulPositive
        var backgroundColorScheme = AppTheme.colorScheme
        ButtonWithLeftIcon(
            shape = shape,
            text = "Litsenziya olish",
            contentColor = contentColorFulPositive,
            disabledColor = backgroundColorScheme.backgroundSecondary,
            icon = painter,
            onClick = { },
        )
    }

    /**
     * Returns whatever lambda_1 holds at the time of the call, so a later assignment to that var
     * field changes what this getter gives back.
     */
    internal fun getLambda_1(): @Composable () -> Unit = lambda_1
}
