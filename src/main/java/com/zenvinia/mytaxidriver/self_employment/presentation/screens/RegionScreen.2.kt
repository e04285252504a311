package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.SearchInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.SearchShimmerItems
import com.zenvinia.mytaxidriver.self_employment.domain.model.Region
import com.zenvinia.mytaxidriver.self_employment.presentation.components.RegionItem

/**
 * Every parameter has a default so the preview can call this with no arguments; an empty regions
 * list renders just the search field and an empty list.
 */
@Composable
fun RegionScreenContent(
    onBackClick: () -> Unit = {},
    onItemClicked: (Region) -> Unit = {},
    searchValue: String = "",
    onSearchValueChange: (String) -> Unit = {},
    regions: List<Region> = emptyList(),
    isLoading: Boolean = false,
) {
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(id = R.string.region),
        onBackPressed = onBackClick
    ) {
        Spacer(Modifier.height(16.dp))
        SearchInput(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            value = searchValue,
            onValueChange = onSearchValueChange,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The shimmer is shown above the list, not instead of it, so any regions already passed in
        // stay visible while isLoading is true.
        SearchShimmerItems(isVisible = isLoading)
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            items(
                items = regions,
            ) {
                // remember is keyed on onItemClicked, so the wrapper is rebuilt only when the
                // callback changes and RegionItem gets the same lambda across recompositions.
                RegionItem(
                    // Clicks without a region are ignored
                    remember(onItemClicked) {
                        { region: Region? ->
                            if (region != null) onItemClicked(region)
                        }
                    },
                    it
                )
            }
        }
    }
}

@Composable
private fun RegionScreenPreview() {
    DriverAppPreviewTheme {
        RegionScreenContent()
    }
}
