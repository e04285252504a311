/*
 * Provides icon and button-content slots plus a sample rendering for ClientInfoBottomSheet. Each
 * of the two RowScope lambdas lays out an icon with 8 dp of end padding, followed by a centered
 * titleSmall label in the same color as the icon. One is a cancel-order action in the negative
 * color, and the other is a call action in the inverse content color.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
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
import com.zenvinia.mytaxidriver.old.model.Client

object `ComposableSingletons$ClientInfoBottomSheetKt` {

    /**
     * Only reads BottomSheetDefaults.HiddenShape and discards the value, so this slot emits no UI.
     */
    internal val lambda_1: @Composable () -> Unit = {
        BottomSheetDefaults.HiddenShape
    }

    /**
     * Unlike the row slots below, this icon stands alone, with no label, no padding and an empty
     * content description, tinted with the secondary content color.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.image_cancel),
            contentDescription = "",
            tint = AppTheme.colorScheme.contentSecondary
        )
    }

    /**
     * The icon and the label both use contentColorFulNegative, so the cancel action shows as one
     * colored unit. The 8 dp end padding is the only gap between them.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cancel),
            contentDescription = "Add photo",
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            tint = AppTheme.colorScheme.contentColorFulNegative
        )
        Text(
            text = stringResource(R.string.cancelOrder),
            color = AppTheme.colorScheme.contentColorFulNegative,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleSmall
        )
    }

    /**
     * This has the same layout as the cancel slot, but contentInverse colors both parts, so it
     * only stands out against a fill that contrasts with the content color.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_call),
            contentDescription = "Add photo",
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            tint = AppTheme.colorScheme.contentInverse
        )
        Text(
            text = stringResource(R.string.call),
            color = AppTheme.colorScheme.contentInverse,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleSmall
        )
    }

    /**
     * Arguments are positional: a Client with empty strings and true, an empty string, 0L, two
     * no-op callbacks, an empty list, the bare Modifier and false. As a result the sheet shows
     * blank fields and does nothing on input.
     */
    internal val lambda_5: @Composable () -> Unit = {
        ClientInfoBottomSheet(
            Client("", "", true, "", ""),
            "",
            0L,
            {},
            {},
            emptyList(),
            Modifier,
            false
        )
    }
}
