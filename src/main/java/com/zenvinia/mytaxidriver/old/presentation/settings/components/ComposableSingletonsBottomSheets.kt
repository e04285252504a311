/*
 * Keeps two composable lambdas as fields of one shared object, so the same instances can be reused
 * wherever they are passed in. The first shows the save string in bold, secondary-coloured medium
 * title text. The second draws nothing.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.zenvinia.mytaxidriver.R

object ComposableSingletonsBottomSheets {
    /**
     * Has a RowScope receiver, so it fits only a row-scoped content slot, such as the content of a
     * Material3 button.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.save),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold
            )
        )
    }

    // Empty content
    internal val lambda_2: @Composable () -> Unit = {}
}
