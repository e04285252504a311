package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.priority.presentation.contract.BrandingPriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.BrandingPriorityViewModel

class BrandingPriorityScreen : Screen {
    @Composable
    override fun Content() {
        val viewModel = getViewModel<BrandingPriorityViewModel>()
        val onEvent = viewModel::onEventDispatch
        // collectAsState recomposes Content each time uiStateFlow emits a new state.
        val state by viewModel.uiStateFlow.collectAsState()

        // The back press goes to the view model as an intent; this screen never pops the navigator
        // itself.
        ScaffoldWithTopBar(
            title = stringResource(id = R.string.branding_priority),
            onBackClick = { onEvent(BrandingPriorityContract.Intent.Back) }
        ) {
            BrandingPriorityContent(state.brandingPriorityResponse)
        }
    }
}
