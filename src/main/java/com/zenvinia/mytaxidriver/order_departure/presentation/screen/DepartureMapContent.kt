/*
 * Draws the departure-stage map from the current UI state.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen

import android.os.Bundle
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.order.presentation.MapView
import com.zenvinia.mytaxidriver.order_departure.presentation.contract.OrderDepartureContract

/**
 * The map behind the sheet, with the driver, the client and the route points.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomScreenContent(
    state: BottomSheetScaffoldState,
    uiState: State<OrderDepartureContract.UiState>,
    baseFragment: BaseFragmentComposable,
    savedInstanceState: Bundle?,
) {
    // Unlike the arriving map, this one also gets the route points, passed as bcde. All three
    // values are read from uiState.value, so a change to any of them recomposes the map.
    MapView(
        driverLocation = uiState.value.currentLocation,
        location = uiState.value.clientLocation,
        baseFragment = baseFragment,
        bcde = uiState.value.routePoints,
        savedInstanceState = savedInstanceState
    )
}
