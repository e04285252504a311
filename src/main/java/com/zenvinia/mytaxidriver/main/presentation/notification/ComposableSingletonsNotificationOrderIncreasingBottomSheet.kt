/*
 * Keeps three composable lambdas as fields of a singleton object, so each is built once and
 * reused. One renders BottomSheetContent with a do-nothing callback, and the other two are
 * Row-scoped button labels.
 */
package com.zenvinia.mytaxidriver.main.presentation.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

internal object ComposableSingletonsNotificationOrderIncreasingBottomSheet {
    /**
     * The empty callback means any action inside BottomSheetContent that invokes it has no effect
     * here.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        BottomSheetContent({})
    }

    /**
     * The label is a fixed literal rather than a string resource, so it does not change with the
     * device locale; the copy overrides only the font weight of titleSmall.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Hozir emas",
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.titleSmall.copy(fontWeight = FontWeight.Medium),
        )
    }

    /**
     * Uses the same literal approach as lambda-2 but with headlineNormal and 24 dp side padding,
     * which matches the label in the missed-orders sheet.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Liniyaga",
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.headlineNormal,
            modifier = Modifier.padding(horizontal = 24.dp),
        )
    }
}
