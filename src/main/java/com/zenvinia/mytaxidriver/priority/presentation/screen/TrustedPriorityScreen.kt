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
import com.zenvinia.mytaxidriver.priority.presentation.contract.TrustedDriverPriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.TrustedDriverViewModel

class TrustedPriorityScreen: Screen {
    @Composable
    override fun Content() {
        val viewModel: TrustedDriverViewModel = getViewModel()
        val event = viewModel::onEventDispatch
        val uiState by viewModel.uiStateFlow.collectAsState()

        // Keying remember on the bound reference keeps one back lambda across recompositions,
        // since references to the same view model's method compare equal.
        ScaffoldWithTopBar(
            title = stringResource(id = R.string.trusted_driver),
            onBackClick = remember(event) { {
                event(TrustedDriverPriorityContract.Intent.Back)
            } }) {
            // Only trustedDriverPriorityResponse is passed down; other state fields are not read
            // here.
            TrustedPriorityContent(uiState.trustedDriverPriorityResponse)
        }
    }
}
