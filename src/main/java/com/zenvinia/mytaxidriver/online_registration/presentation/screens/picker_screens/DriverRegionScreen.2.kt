package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.domain.model.Region
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar

@Composable
fun RegionScreenContent(
    regions: List<Region> = listOf(),
    isLoading: Boolean = false,
    selectedRegion: (id: Long, name: String) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
) {
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding(),
        title = stringResource(R.string.region),
        onBackPressed = onBack,
    ) {
        // The list is composed regardless of isLoading, so any regions passed in while loading
        // still appear below this call.
        SearchShimmerItems(isLoading)
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Rows are keyed by position rather than by region id. An empty list renders no rows.
            items(regions.size) { index ->
                val region = regions[index]
                // Callers receive only the id and the name, never the Region object itself.
                RegionItem(
                    region = region,
                    onItemClicked = {
                        selectedRegion(it.id, it.name)
                    }
                )
            }
        }
    }
}

@Composable
fun RegionItem(
    region: Region,
    onItemClicked: (Region) -> Unit,
) {
    // clickable comes before padding, so the touch area spans the full width, including the 16dp
    // side padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClicked(region) }
            .background(AppTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row is fixed at 56dp tall, whatever the length of the name.
        Row(
            modifier = Modifier
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the name take all remaining row width.
            Text(
                text = region.name,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                )
            )
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RegionScreenPreview() {
    DriverAppPreviewTheme {
        // With the defaults there are no regions and no loading state, so the preview shows only
        // the top bar.
        RegionScreenContent()
    }
}
