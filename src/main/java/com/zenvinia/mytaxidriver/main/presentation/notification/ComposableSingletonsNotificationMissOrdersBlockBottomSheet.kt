/*
 * Keeps one composable button label in a singleton object, so the same lambda instance is reused
 * wherever it is passed.
 */
package com.zenvinia.mytaxidriver.main.presentation.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

internal object ComposableSingletonsNotificationMissOrdersBlockBottomSheet {
    /**
     * RowScope is the receiver a Button content slot expects, and the text comes from
     * R.string.got_it, so it follows the device locale; the 24 dp side padding widens the label.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.got_it),
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.headlineNormal,
            modifier = Modifier.padding(horizontal = 24.dp),
        )
    }
}
