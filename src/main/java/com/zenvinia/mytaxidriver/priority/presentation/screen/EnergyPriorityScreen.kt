package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.priority.presentation.contract.EnergyPriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.EnergyPriorityViewModel

class EnergyPriorityScreen : Screen {
    @Composable
    override fun Content() {
        val viewModel = getViewModel<EnergyPriorityViewModel>()
        // Bound references to the same view model compare equal, so the remember(onEvent) blocks
        // below keep their lambdas across recompositions instead of rebuilding them.
        val onEvent = viewModel::onEventDispatch
        // Every new uiStateFlow emission recomposes this content.
        val uiState by viewModel.uiStateFlow.collectAsState()

        ScaffoldWithTopBar(
            title = stringResource(id = R.string.energy_priority),
            onBackClick = remember(onEvent) {
                { onEvent(EnergyPriorityContract.Intent.Back) }
            }
        ) {
            EnergyPriorityContent(
                response = uiState.energyPriorityResponse,
                onClick = remember(onEvent) {
                    { onEvent(EnergyPriorityContract.Intent.EnergyHistory) }
                }
            )
        }
    }
}
