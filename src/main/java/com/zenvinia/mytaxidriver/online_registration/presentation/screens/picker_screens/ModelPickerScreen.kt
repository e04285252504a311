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
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarModelsContract
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CarInfoScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CarModelsViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarModelsViewModelImpl
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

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
        val viewModel: CarModelsViewModel = getViewModel<CarModelsViewModelImpl>()
        val state by viewModel.uiStateFlow.collectAsState()
        val event = viewModel::onEventDispatch
        var query by remember { mutableStateOf("") }

        // Runs on first composition with the empty query, so the list loads before any typing, and
        // again each time the query text changes. A null manufacturer is sent as an empty string.
        LaunchedEffect(query) {
            event(
                CarModelsContract.Intent.SearchCarModels(query, manufacturer ?: "")
            )
        }

        // Until the view model supplies a paging flow, an empty flow keeps the list empty instead
        // of failing on null.
        val carModel = state.carModels ?: emptyFlow()
        val data = carModel.collectAsLazyPagingItems()

        // A pick hands the model to the caller before popping this screen; closing pops every
        // screen above CarInfoScreen, not just this one.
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
