package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.paging.compose.collectAsLazyPagingItems
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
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
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: CarFuelTypeViewModel = getViewModel<CarFuelTypeViewModelImpl>()
        val state = viewModel.uiStateFlow.collectAsState().value
        val event = viewModel::onEventDispatch

        // The constant key runs the fetch once each time this screen enters composition;
        // recompositions caused by state changes do not repeat it.
        LaunchedEffect(true) {
            event(FuelTypeContract.Intent.FetchFuelType)
        }
        // The selection callback fires before the pop, so the caller gets the choice while this
        // screen is still on the stack. A null flow shows an empty list until the fetch supplies
        // one.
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
