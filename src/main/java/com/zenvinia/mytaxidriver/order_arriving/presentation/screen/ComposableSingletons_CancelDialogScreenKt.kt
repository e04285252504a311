/*
 * Supplies two button labels and a sample rendering for CancelDialogScreen. The two RowScope
 * lambdas are button content slots, and each holds a single centered Text in the theme's primary
 * content color and titleSmall style. One reads the cancelOrder string and the other reads the
 * back string. The third lambda renders CancelDialogScreen with an empty callback.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

object `ComposableSingletons$CancelDialogScreenKt` {

    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancelOrder),
            color = AppTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleSmall
        )
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.back),
            color = AppTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleSmall
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        CancelDialogScreen({})
    }
}
