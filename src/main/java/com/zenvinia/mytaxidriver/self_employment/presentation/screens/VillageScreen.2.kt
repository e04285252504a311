package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.SearchInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.SearchShimmerItems
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village
import com.zenvinia.mytaxidriver.self_employment.presentation.components.VillageItem

/**
 * Stateless content: the search text, loading flag and village list come from the caller, and
 * every default lets the preview render it with no arguments.
 */
@Composable
fun VillageScreenContent(
    onBackClick: () -> Unit = {},
    onItemClicked: (Village) -> Unit = {},
    villages: List<Village> = emptyList(),
    isLoading: Boolean = false,
    searchValue: String = "",
    onSearchValueChange: (String) -> Unit = {},
) {
    BaseColumnWithTopBar(
        modifier =
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(R.string.village),
        onBackPressed = onBackClick,
    ) {
        SearchInput(
            modifier = Modifier.padding(horizontal = 16.dp),
            value = searchValue,
            onValueChange = onSearchValueChange,
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The shimmer placeholders sit above the list and depend only on isLoading, not on whether
        // villages is empty.
        SearchShimmerItems(isVisible = isLoading)
        // weight(1f) gives the list whatever height remains below the search field and shimmer.
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(villages.size) { index ->
                val village = villages[index]
                VillageItem(
                    onVillageClick =
                        remember(onItemClicked) {
                            {
                                // VillageItem reports a nullable Village; a null click is dropped
                                // rather than forwarded.
                                if (it != null) {
                                    onItemClicked(it)
                                }
                            }
                        },
                    village = village,
                )
            }
        }
    }
}

@Preview
@Composable
private fun VillageScreenPreview() {
    DriverAppPreviewTheme {
        VillageScreenContent()
    }
}
