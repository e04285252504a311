/*
 * Draws shimmer placeholders for the order history list: a column of five rows for the first load,
 * and a single row for the next page. Both functions take the loading flag and draw nothing when
 * it is false. Both use the same private row.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.core.presentation.component.shimmerEffect

/**
 * Placeholder rows while the first page of orders loads; nothing is drawn otherwise.
 */
@Composable
fun OrderHistoryLoadingShimmer(isLoading: Boolean) {
    if (isLoading) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Five fixed rows, spaced 12dp apart, inside 16dp padding.
            repeat(5) { OrderHistoryShimmerItem() }
        }
    }
}

/**
 * One placeholder row under the list while the next page loads.
 */
@Composable
fun OrderHistoryNextPageLoadingShimmer(isLoading: Boolean) {
    // The single row gets 6dp vertical padding in place of the column spacing.
    if (isLoading) OrderHistoryShimmerItem(Modifier.padding(vertical = 6.dp))
}

@Composable
private fun OrderHistoryShimmerItem(modifier: Modifier = Modifier) {
    // Clip comes before shimmerEffect, so the shimmer keeps the 16dp rounded corners. Each row is
    // full width and 72dp high.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .clip(RoundedCornerShape(16.dp))
            .shimmerEffect()
    )
}
