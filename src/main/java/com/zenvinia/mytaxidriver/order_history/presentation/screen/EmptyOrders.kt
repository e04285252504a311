/*
 * Shows a single centred message for an order history tab that has no orders.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * Shown in place of the list when a tab has no orders.
 */
@Composable
fun EmptyOrders() {
    // fillMaxSize centres the text within the whole space the box is given, not just the top of
    // it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.order_history_empty),
            color = AppTheme.colorScheme.contentSecondary,
            style = AppTheme.typography.bodySmall
        )
    }
}
