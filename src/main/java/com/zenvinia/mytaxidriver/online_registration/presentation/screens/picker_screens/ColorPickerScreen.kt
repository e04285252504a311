package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.paging.compose.collectAsLazyPagingItems
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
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
        // A constant key runs the fetch once per entry into composition. Recompositions caused by
        // uiState changes do not repeat it.
        LaunchedEffect(key1 = true) {
            event(CarColorsContract.Intent.FetchColors)
        }

        // The caller's callback runs before pop, so it gets the choice while this screen is still
        // on the stack. Until carColors is set, emptyFlow yields an empty list.
        ColorPickerScreenContent(onItemClicked = { colorName, colorId ->
            selectedColor(colorName, colorId)
            navigator.pop()
        }, onBack = { navigator.pop() }, lazyPagingItems = (uiState.carColors ?: emptyFlow()).collectAsLazyPagingItems())
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nothing is written, so a screen rebuilt from a parcel gets the no-op default callback.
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
