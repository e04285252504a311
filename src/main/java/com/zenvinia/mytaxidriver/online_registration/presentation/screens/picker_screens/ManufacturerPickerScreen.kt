package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.online_registration.domain.model.Model
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.ManufacturersContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.ManufacturersViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.ManufacturersViewModelImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The callback is not saved with the screen, so after the screen is restored from saved state it
 * falls back to the empty default and a picked model goes nowhere.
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
        var searchText by remember { mutableStateOf("") }
        // Debounce search input before dispatching the query
        LaunchedEffect(searchText) {
            // A new searchText restarts this effect and cancels the pending delay, so only text
            // left unchanged for 500 ms is dispatched. The first composition also sends the empty
            // query.
            delay(500L)
            viewModel.onEventDispatch(ManufacturersContract.Intent.SearchManufacturers(searchText))
        }
        // Before any list is set, an empty flow still gives the content paging items to show.
        val manufacturers = uiState.manufacturers ?: emptyFlow()
        val pagingItems = manufacturers.collectAsLazyPagingItems()
        ManufacturerPickerContent(
            onSearch = { text -> searchText = text },
            searchValue = searchText,
            onItemClicked = { manufacturer ->
                navigator.push(ModelPickerScreen(manufacturer?.manufacturer) { model ->
                    if (model != null) {
                        // A null model does nothing. A chosen model is reported before the pop.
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
