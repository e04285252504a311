/*
 * Lets the user search a paged list of car manufacturers, pick one, then pick a model, and hands
 * the chosen model back through a callback. The Voyager screen holds the typed text locally,
 * debounces it and sends it to the view model as a search intent. It then collects the view
 * model's paging flow into LazyPagingItems for the stateless ManufacturerPickerContent. Clicking a
 * row pushes ModelPickerScreen, and this screen forwards that screen's non-null result to
 * carModelLambda before popping.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.domain.model.Manufacturer
import com.zenvinia.mytaxidriver.online_registration.domain.model.Model
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.SearchInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.CarBrandItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.ManufacturersContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.ManufacturersViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.ManufacturersViewModelImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize cannot write a lambda, so carModelLambda is left out of the parcel. A screen rebuilt
 * from a parcel gets the empty default, so a model picked after restoration reaches no caller.
 */
@Parcelize
class ManufacturerPickerScreen(
    @IgnoredOnParcel
    val carModelLambda: (Model) -> Unit = {}
) : Screen, Parcelable {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: ManufacturersViewModel = getViewModel<ManufacturersViewModelImpl>()
        val uiState by viewModel.uiStateFlow.collectAsState()
        // The text lives only in composition memory and starts as an empty string, so the effect
        // below also fires once on first composition and sends an empty search.
        var searchText by remember { mutableStateOf("") }
        // Debounce search input before dispatching the query
        LaunchedEffect(searchText) {
            // Each change of searchText restarts the effect and cancels a pending delay. If the
            // user types three letters 200 ms apart, only the last text is sent, 500 ms after the
            // final keystroke.
            delay(500L)
            viewModel.onEventDispatch(ManufacturersContract.Intent.SearchManufacturers(searchText))
        }
        // Until the view model supplies a flow, the empty flow yields zero items, so the list
        // renders nothing instead of failing on null.
        val manufacturers = uiState.manufacturers ?: emptyFlow()
        val pagingItems = manufacturers.collectAsLazyPagingItems()
        // The clicked row may be null, such as a placeholder, and its inner manufacturer value is
        // passed on nullable to the model picker.
        ManufacturerPickerContent(
            onSearch = { text -> searchText = text },
            searchValue = searchText,
            onItemClicked = { manufacturer ->
                navigator.push(ModelPickerScreen(manufacturer?.manufacturer) { model ->
                    if (model != null) {
                        // Only a non-null model is forwarded and followed by a pop, so a null
                        // result leaves the navigation stack untouched.
                        carModelLambda(model)
                        navigator.pop()
                    }
                })
            },
            onBackClick = {
                navigator.pop()
            },
            items = pagingItems
        )
    }
}

/**
 * Every parameter has a default, so the list can render with no data: a null items gives zero rows
 * and hides the shimmer.
 */
@Composable
fun ManufacturerPickerContent(
    onSearch: (String) -> Unit = {},
    searchValue: String = "",
    onItemClicked: (Manufacturer?) -> Unit = {},
    onBackClick: () -> Unit = {},
    items: LazyPagingItems<Manufacturer>? = null,
) {
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding()
            .imePadding(),
        title = stringResource(id = R.string.brand),
        onBackPressed = onBackClick,
    ) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            HeightSpacer(8.dp)
            SearchInput(
                modifier = Modifier.padding(horizontal = 16.dp),
                value = searchValue,
                onValueChange = { onSearch(it) },
            )
            HeightSpacer(height = 12.dp)
        }
        HeightSpacer(height = 8.dp)
        // The shimmer tracks only the refresh state, so it shows during the first load and each
        // search-triggered reload, but not while later pages append.
        SearchShimmerItems(isVisible = items?.loadState?.refresh is LoadState.Loading)
        // Reading items by index lets Paging load pages as rows come into view. A slot not yet
        // loaded yields null, which CarBrandItem receives as is.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = {
                items(count = items?.itemCount ?: 0) { index ->
                    val item = items?.get(index)
                    CarBrandItem({ onItemClicked(it) }, item)
                }
            },
        )
    }
}

@PreviewLightDark
@Composable
fun ManufacturerContent() {
    DriverAppPreviewTheme {
    }
}
