package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.airbnb.android.showkase.annotation.ShowkaseComposable
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.domain.model.Model
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.SearchInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.CarModelItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar

/**
 * Every parameter has a default so the preview can call this with none.
 */
@Composable
fun CarModelPickerContent(
    onSearch: (String) -> Unit = {},
    searchValue: String = "",
    onItemClicked: (Model?) -> Unit = {},
    onBackClick: () -> Unit = {},
    lazyPagingItems: LazyPagingItems<Model>? = null,
) {
    // Background comes before systemBarsPadding so the color fills behind the system bars.
    // imePadding keeps the list above the keyboard while searching.
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding()
            .imePadding(),
        title = stringResource(R.string.model),
        onBackPressed = onBackClick,
    ) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            HeightSpacer(8.dp)
            SearchInput(
                modifier = Modifier.padding(horizontal = 16.dp),
                value = searchValue,
                onValueChange = onSearch
            )
            HeightSpacer(12.dp)
        }
        HeightSpacer(8.dp)
        // Shimmer shows only while the first or refreshed page loads. Without paging items the
        // check is false, so nothing shows.
        SearchShimmerItems(lazyPagingItems?.loadState?.refresh is LoadState.Loading)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Null paging items give zero rows, so the preview renders an empty list.
            items(lazyPagingItems?.itemCount ?: 0) {
                // Reading through get() lets Paging load the next page as the list nears its end.
                // It can return null for a slot not yet loaded, and CarModelItem receives that
                // null.
                val model = lazyPagingItems?.get(it)
                CarModelItem(
                    onClick = onItemClicked,
                    model = model,
                )
            }
        }
    }
}

@ShowkaseComposable(group = "model picker screen")
@Preview(showBackground = true)
@Composable
fun ModelPickerContentPreview() {
    DriverAppPreviewTheme {
        CarModelPickerContent()
    }
}
