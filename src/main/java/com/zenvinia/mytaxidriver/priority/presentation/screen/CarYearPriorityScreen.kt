package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.priority.presentation.contract.CarYearPriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.CarYearPriorityViewModel

class CarYearPriorityScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<CarYearPriorityViewModel>()
        // One handler reference, so every intent from this screen reaches onEventDispatch.
        val event = viewModel::onEventDispatch
        val uiState by viewModel.uiStateFlow.collectAsState()

        // Back is dispatched as an intent rather than handled here, so the view model decides what
        // it does.
        ScaffoldWithTopBar(
            title = stringResource(id = R.string.car_year_priority),
            onBackClick = { event(CarYearPriorityContract.Intent.Back) }
        ) {
            // Reads the latest collected state, so each uiStateFlow emission recomposes the list.
            CarYearPriorityContent(response = uiState.carYearPriorityResponse)
        }
    }
}
