/*
 * Draws a loading placeholder for a search picker list. When visible, it stacks five identical
 * rows, each a rounded shimmering bar above a full-width divider, on the theme's primary
 * background. The preview renders one row under the light and dark preview theme.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.baseShimmer

@Composable
fun SearchShimmerItems(isVisible: Boolean = false) {
    // With the default false nothing is emitted, so callers must pass true while results are
    // loading.
    if (isVisible){
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier) {
            // The count is fixed at five rows, whatever the available height.
            repeat(5) {
                SearchShimmerItem()
            }
        }
    }
}

@Composable
fun SearchShimmerItem() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().background(AppTheme.colorScheme.backgroundPrimary).padding(vertical = 0.dp, horizontal = 16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.height(56.dp).fillMaxWidth(),
        ) {
            // Clipping comes before baseShimmer in the chain, so whatever that modifier draws is
            // kept inside the 6dp rounded corners.
            Box(modifier = Modifier.width(196.dp).height(24.dp).clip(RoundedCornerShape(6.dp)).baseShimmer())
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary
        )
    }
}

@PreviewLightDark
@Composable
fun ShimmerItemPreview() {
    // The theme wrapper supplies the AppTheme colours that the row reads for its background and
    // divider.
    DriverAppPreviewTheme {
        SearchShimmerItem()
    }
}
