package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.domain.model.Type
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.CarFuelTypeItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar

/**
 * All parameters have defaults, so the screen can render with no paging source.
 */
@Composable
fun FuelTypePickerScreenContent(
    onItemClicked: (String, Int) -> Unit = { _, _ -> },
    onBackClick: () -> Unit = {},
    items: LazyPagingItems<Type>? = null,
) {
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding(),
        title = stringResource(R.string.driver_car_fuel_type),
        onBackPressed = onBackClick,
    ) {
        HeightSpacer(8.dp)
        // The shimmer shows only while the first or refreshed page loads. With null items the
        // check is false, so no shimmer appears.
        SearchShimmerItems(items?.loadState?.refresh is LoadState.Loading)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // With null items the count is 0, so the list stays empty. Using get rather than peek
            // marks the index as accessed, which lets Paging load further pages as the user
            // scrolls.
            items(items?.itemCount ?: 0) { index ->
                CarFuelTypeItem(
                    onClick = { typeName, position -> onItemClicked(typeName, position) },
                    type = items?.get(index),
                )
            }
        }
    }
}

@Preview
@Composable
fun FuelTypePickerPreview() {
    DriverAppPreviewTheme {
        // Without items, the preview shows only the top bar and an empty list.
        FuelTypePickerScreenContent()
    }
}
