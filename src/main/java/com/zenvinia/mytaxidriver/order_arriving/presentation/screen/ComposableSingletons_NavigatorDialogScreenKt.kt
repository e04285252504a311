/*
 * Holds a back-arrow icon, which is the right-arrow drawable rotated 180 degrees in the secondary
 * content color, and a sample rendering of NavigatorBottomSheetScreen with two no-op callbacks.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

object `ComposableSingletons$NavigatorDialogScreenKt` {

    // Back arrow: the right arrow turned around
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = "",
            modifier = Modifier.rotate(180f),
            tint = AppTheme.colorScheme.contentSecondary
        )
    }

    /**
     * Both callbacks are empty, so choices made in the sheet have no effect here.
     */
    internal val lambda_2: @Composable () -> Unit = {
        NavigatorBottomSheetScreen({}, {})
    }
}
