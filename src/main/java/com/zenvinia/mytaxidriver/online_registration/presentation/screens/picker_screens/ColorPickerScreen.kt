/*
 * A Voyager screen that shows a paged list of car colors, hands the chosen color's name and id to
 * a callback, and closes itself. Content gets the view model, asks it once to fetch colors,
 * collects its state and passes the paging flow to ColorPickerScreenContent. That composable shows
 * a shimmer during the initial refresh and a LazyColumn of color items. The screen is Parcelable
 * but writes nothing to the parcel, so a recreated instance has only the default no-op callback.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import com.zenvinia.mytaxidriver.online_registration.domain.model.Color
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.CarColorItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarColorsContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CarColorsViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarColorsViewModelImpl
import kotlinx.coroutines.flow.emptyFlow

class ColorPickerScreen(
    val selectedColor: (String, Int) -> Unit = { _, _ -> },
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        val carColorsViewModel: CarColorsViewModel = getViewModel<CarColorsViewModelImpl>()
        val uiState by carColorsViewModel.uiStateFlow.collectAsState()
        val event = carColorsViewModel::onEventDispatch
        // The constant key makes the fetch run once each time Content enters composition, not on
        // every recomposition.
        LaunchedEffect(key1 = true) {
            event(CarColorsContract.Intent.FetchColors)
        }

        // The callback runs before pop, so the caller gets the name and id before this screen
        // leaves the stack; a null carColors becomes an empty flow and lists zero items.
        ColorPickerScreenContent(onItemClicked = { colorName, colorId ->
            selectedColor(colorName, colorId)
            navigator.pop()
        }, onBack = { navigator.pop() }, lazyPagingItems = (uiState.carColors ?: emptyFlow()).collectAsLazyPagingItems())
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nothing is written, so createFromParcel below builds a screen whose selectedColor is the
    // default no-op and the caller's lambda is not restored.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<ColorPickerScreen> {
        override fun createFromParcel(source: Parcel): ColorPickerScreen {
            return ColorPickerScreen()
        }

        override fun newArray(size: Int): Array<ColorPickerScreen?> {
            return arrayOfNulls(size)
        }
    }
}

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

        // The shimmer shows only while the first refresh is loading; with no paging items it stays
        // hidden.
        SearchShimmerItems(isVisible = lazyPagingItems?.loadState?.refresh is LoadState.Loading)

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A null lazyPagingItems gives a count of 0, so the list stays empty.
            items(lazyPagingItems?.itemCount ?: 0) { index ->
                val item = lazyPagingItems?.get(index)
                CarColorItem(onClick = { colorName, colorId -> onItemClicked(colorName, colorId) }, color = item)
            }
        }
    }

}
