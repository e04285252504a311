package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.online_registration.domain.model.Color
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.CarColorItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar

@Composable
fun ColorPickerScreenContent(
    onItemClicked: (String, Int) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
    lazyPagingItems: LazyPagingItems<Color>? = null
) {
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding(),
        title = stringResource(id = R.string.driver_car_color),
        onBackPressed = onBack

    ) {
        HeightSpacer(height = 8.dp)

        // Shimmer follows only the refresh load, so loading later pages does not show it. A null
        // list counts as not loading.
        SearchShimmerItems(isVisible = lazyPagingItems?.loadState?.refresh is LoadState.Loading)

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A null list gives zero rows. get(index) also triggers Paging to load more near the
            // end and may return null, which CarColorItem receives unchanged.
            items(lazyPagingItems?.itemCount ?: 0) { index ->
                val item = lazyPagingItems?.get(index)
                CarColorItem(onClick = { colorName, colorId -> onItemClicked(colorName, colorId) }, color = item)
            }
        }
    }

}
