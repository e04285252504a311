package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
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
import com.zenvinia.mytaxidriver.self_employment.domain.model.District
import com.zenvinia.mytaxidriver.self_employment.presentation.components.DistrictItem

/**
 * Stateless body: the caller owns the search text, the district list and the loading flag. Every
 * parameter has a default, so the preview can call it with no arguments. The list is shown exactly
 * as passed; nothing here filters it by searchValue.
 */
@Composable
fun DistrictScreenContent(
    onBack: () -> Unit = {},
    onItemClicked: (District) -> Unit = {},
    searchValue: String = "",
    onSearchValueChange: (String) -> Unit = {},
    districts: List<District> = listOf(),
    isLoading: Boolean = false,
) {
    BaseColumnWithTopBar(
        modifier =
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(id = R.string.district),
        onBackPressed = {
            onBack()
        },
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        SearchInput(
            modifier = Modifier.padding(horizontal = 16.dp),
            value = searchValue,
            onValueChange = {
                onSearchValueChange(it)
            },
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The shimmer is a sibling above the list, not a replacement for it, so the list is still
        // drawn whatever isLoading is.
        SearchShimmerItems(isVisible = isLoading)
        // weight(1f) gives the list only the height left below the search field, so it scrolls
        // inside the column.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Rows are addressed by index with no stable key, so when the list changes, rows are
            // reused by position.
            items(districts.size) { index ->
                // The item reports a nullable district; only non-null selections are forwarded
                DistrictItem(
                    onClick = { district ->
                        if (district != null) {
                            onItemClicked(district)
                        }
                    },
                    district = districts[index],
                )
            }
        }
    }
}

@Composable
@Preview
private fun DistrictScreenPreview() {
    DriverAppPreviewTheme {
        DistrictScreenContent()
    }
}
