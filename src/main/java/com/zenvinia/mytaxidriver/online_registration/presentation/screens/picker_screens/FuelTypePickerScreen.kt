/*
 * Shows a paged list of fuel types for the driver to pick from. The Voyager screen gets a Hilt
 * view model, asks it once to fetch fuel types, and passes the paged flow from its state to a
 * stateless content composable. Tapping an item gives its name and number to the caller's
 * callback, then pops the screen. The back button only pops. A preview draws the content with its
 * defaults.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.domain.model.Type
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.CarFuelTypeItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.FuelTypeContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CarFuelTypeViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarFuelTypeViewModelImpl
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class FuelTypePickerScreen(
    // The callback is not parcelled; a restored screen gets the no-op default.
    @IgnoredOnParcel
    val selectedFuelType: (String, Int) -> Unit = { _, _ -> },
) : Screen, Parcelable {
    @Composable
    override fun Content() {
        // This throws if no navigator is provided higher in the composition.
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: CarFuelTypeViewModel = getViewModel<CarFuelTypeViewModelImpl>()
        // Collecting as state makes the screen recompose on each new UI state the view model
        // emits.
        val state = viewModel.uiStateFlow.collectAsState().value
        val event = viewModel::onEventDispatch

        // The constant key makes the fetch run once each time the screen enters composition, not
        // on every recomposition.
        LaunchedEffect(true) {
            event(FuelTypeContract.Intent.FetchFuelType)
        }
        FuelTypePickerScreenContent(
            onItemClicked = { name, id ->
                selectedFuelType(name, id)
                navigator.pop()
            },
            onBackClick = navigator::pop,
            items = (state.carFuelTypes ?: emptyFlow()).collectAsLazyPagingItems(),
        )
    }
}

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
        // The shimmer shows only while a refresh load is in progress. With null items the check is
        // false, so nothing shows.
        SearchShimmerItems(items?.loadState?.refresh is LoadState.Loading)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A null items value gives a count of zero. Calling get for an index marks that
            // position as accessed, which lets Paging load further pages as the user scrolls. It
            // can return null for a slot that has not loaded yet.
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
        // With all defaults there are no items, so only the top bar and spacer appear.
        FuelTypePickerScreenContent()
    }
}
