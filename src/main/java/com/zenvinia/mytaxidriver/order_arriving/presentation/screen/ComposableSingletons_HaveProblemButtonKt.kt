/*
 * Supplies the content of the have-problem button as a RowScope lambda. An inner Row, padded 16 dp
 * horizontally and 10 dp vertically, is laid out from the start and centered vertically. It holds
 * the haveProblem label, a 6 dp gap and an arrow icon, both in the primary content color.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

object `ComposableSingletons$HaveProblemButtonKt` {

    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This label uses labelLarge, while the dialog button labels in the other files use
            // titleSmall.
            Text(
                text = stringResource(R.string.haveProblem),
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge
            )
            // The Row uses Arrangement.Start with no spacing, so this Spacer alone sets the 6 dp
            // gap between text and icon; without it the two would touch.
            Spacer(Modifier.width(6.dp))
            Icon(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = "Arrow",
                tint = AppTheme.colorScheme.contentPrimary
            )
        }
    }
}
