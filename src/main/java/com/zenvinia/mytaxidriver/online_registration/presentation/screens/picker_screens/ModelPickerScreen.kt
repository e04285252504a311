/*
 * Shows a searchable, paged list of car models for one manufacturer and hands the chosen model
 * back through a callback. The screen keeps the search text in local state, and each change sends
 * a search intent to the view model, whose state exposes a paging flow. That flow is collected
 * into lazy items and drawn by a stateless content composable, which also shows shimmer
 * placeholders while a refresh loads.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.airbnb.android.showkase.annotation.ShowkaseComposable
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.domain.model.Model
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.SearchInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.CarModelItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarModelsContract
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CarInfoScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CarModelsViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarModelsViewModelImpl
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A null manufacturer is sent to the search as an empty string.
 */
@Parcelize
class ModelPickerScreen(
    val manufacturer: String? = "",
    // Not parcelable; a restored screen falls back to the no-op default
    @IgnoredOnParcel
    val carModelLambda: (Model?) -> Unit = {}
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The Hilt implementation is resolved, but only the interface is used from here on.
        val viewModel: CarModelsViewModel = getViewModel<CarModelsViewModelImpl>()
        val state by viewModel.uiStateFlow.collectAsState()
        val event = viewModel::onEventDispatch
        // Held with remember, so the text lasts only as long as this composition.
        var query by remember { mutableStateOf("") }

        // Keyed on the query, so it runs once with "" on first composition to load the initial
        // list. Any text change cancels the running effect and starts a new one, so every
        // keystroke sends a new search.
        LaunchedEffect(query) {
            event(
                CarModelsContract.Intent.SearchCarModels(query, manufacturer ?: "")
            )
        }

        // Until the view model sets a paging flow, the empty flow gives zero items, so the list
        // renders empty rather than failing.
        val carModel = state.carModels ?: emptyFlow()
        val data = carModel.collectAsLazyPagingItems()

        // On a pick, the callback runs before pop, so the caller gets the model while this screen
        // is still on the stack. Back skips any screens above the car info screen.
        CarModelPickerContent(
            onSearch = {
                query = it
            },
            searchValue = query,
            onItemClicked = { model ->
                carModelLambda.invoke(model)
                navigator.pop()
            },
            onBackClick = { navigator.popUntil{ it is CarInfoScreen } },
            lazyPagingItems = data
        )
    }
}

/**
 * Stateless, and every parameter has a default. With no paging items there are zero rows and no
 * shimmer.
 */
@Composable
fun CarModelPickerContent(
    onSearch: (String) -> Unit = {},
    searchValue: String = "",
    onItemClicked: (Model?) -> Unit = {},
    onBackClick: () -> Unit = {},
    lazyPagingItems: LazyPagingItems<Model>? = null,
) {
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
        // Placeholders appear only during a refresh load, such as the first load after each new
        // search. Appending further pages does not show them.
        SearchShimmerItems(lazyPagingItems?.loadState?.refresh is LoadState.Loading)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // With null paging items the count is 0, so nothing is emitted.
            items(lazyPagingItems?.itemCount ?: 0) {
                // Reading an index through get lets paging fetch more pages as the user nears the
                // end. The item may be null, and CarModelItem takes a nullable model.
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
    // Uses the defaults throughout, so the preview shows the title bar and search field over an
    // empty list.
    DriverAppPreviewTheme {
        CarModelPickerContent()
    }
}
