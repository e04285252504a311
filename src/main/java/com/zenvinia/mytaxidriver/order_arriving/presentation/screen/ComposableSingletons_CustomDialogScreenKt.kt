/*
 * Holds two button contents and a sample rendering for CustomDialogScreen. The two RowScope
 * lambdas share one layout: an icon with 8 dp of end padding, then a centered titleSmall label.
 * They differ only in drawable, string and color, with the cancel-order button in contentPrimary
 * and the call button in backgroundPrimary.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.order.data.room.entity.Order

object `ComposableSingletons$CustomDialogScreenKt` {

    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cancel),
            contentDescription = "Add photo",
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            tint = AppTheme.colorScheme.contentPrimary
        )
        Text(
            text = stringResource(R.string.cancelOrder),
            color = AppTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleSmall
        )
    }

    /**
     * Icon and label are tinted with backgroundPrimary rather than a content color, so they take
     * the background tone. They stay readable only on a button whose fill differs from that
     * background.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_call),
            contentDescription = "Add photo",
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            tint = AppTheme.colorScheme.backgroundPrimary
        )
        Text(
            text = stringResource(R.string.call),
            color = AppTheme.colorScheme.backgroundPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleSmall
        )
    }

    /**
     * Renders the dialog with two no-op callbacks and a default-constructed Order, so any order
     * data it shows comes from Order's default values.
     */
    internal val lambda_3: @Composable () -> Unit = {
        CustomDialogScreen({}, {}, Order())
    }
}
